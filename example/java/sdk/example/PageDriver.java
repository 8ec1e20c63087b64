package sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSON;
import com.gf.sdk.client.browser.HWYBrowser;
import com.gf.sdk.client.browser.HWYBrowserActivity;
import com.gf.sdk.client.browser.bridge.BridgeUtil;
import com.gf.sdk.client.browser.bridge.BridgeWebView;
import com.gf.sdk.client.browser.model.HWYRedDot;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the game's calls of the HWY H5 browser (HWYBrowser.init, HWYBrowser.openUrl) and the web page's side
 * of its JS bridge. Robolectric's WebView runs no page, so a page's call of a native handler is delivered as
 * WebViewJavascriptBridge.js sends it (the queue signal, then the fetched queue); prints what native code
 * hands back to the page, what reaches the SDK proxy, and the red dots the game is told of. An upload plays
 * the page's file input (chooseFile), the player's tap on the browser's choices (tap) and the camera, gallery
 * or file app answering with a picture (pick). Another page, in a WebView of the screen in front (the slide
 * captcha, WeChat H5 pay), goes to a URL (go) or calls a JS interface it was given (object.method).
 */
public final class PageDriver {

    private static Map<String, String> params = new HashMap<>();
    private static HWYBrowserActivity browser;
    private static BridgeWebView web;
    private static String shownJs = "";
    private static int shownSdk;
    private static int callbacks;

    private PageDriver() {
    }

    /** HWYBrowser.init with the game's params (appid, token, uid, productid, serverid, roleid ...). */
    public static void init(String jsonParams) {
        params = new HashMap<>();
        if (jsonParams != null) {
            JSON.parseObject(jsonParams).forEach((key, value) -> params.put(key, String.valueOf(value)));
        }
        HWYBrowser.getInstance().init(params, (o, arg) ->
                System.out.println("[browser] red dots " + HWYRedDot.getInstance().getAll()));
    }

    /** HWYBrowser.openUrl with the params given to init; the host opens the browser activity it starts. */
    public static void openUrl(Activity game, String url) {
        HWYBrowser.getInstance().openUrl(game, url, params, () -> System.out.println("[browser] closed"));
    }

    /** The browser the host opened over the game's activity: its page loads. */
    public static void loaded(Activity opened) {
        browser = (HWYBrowserActivity) opened;
        web = DeviceDriver.find(browser.getWindow().getDecorView(), BridgeWebView.class);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // the page has loaded: the WebView tells the browser, which injects the bridge script
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded);
        shownJs = shadowOf(web).getLastEvaluatedJavascript();
    }

    /**
     * The page calls a native handler with its data; chooseFile, tap and pick play an upload. Another page, in a
     * WebView of the screen in front: page:go=url goes to url (its WebViewClient sees it first, as a redirect),
     * page:object.method [args] calls a JS interface the page was given (after the page has loaded).
     */
    public static void call(String handler, String data, View screen) {
        WebView page = DeviceDriver.find(screen, WebView.class);
        if (page != null && !(page instanceof BridgeWebView) && (handler.equals("go") || handler.contains("."))) {
            callPage(page, handler, data);
            return;
        }
        if (web == null) {
            System.out.println("[page] no page is open: browser:openUrl=<url> first");
            return;
        }
        if (handler.equals("chooseFile")) {
            chooseFile(data);
            return;
        } else if (handler.equals("tap")) {
            tap(data);
            return;
        } else if (handler.equals("pick")) {
            pick();
            return;
        }
        System.out.println("[page] -> " + handler + (data == null ? "" : " " + data));
        try {
            WebViewClient client = shadowOf(web).getWebViewClient();
            client.shouldOverrideUrlLoading(web, BridgeUtil.SCHEME + "__QUEUE_MESSAGE__/");
            JSONObject m = new JSONObject().put("handlerName", handler).put("data", data == null ? "" : data)
                    .put("callbackId", "page_cb_" + ++callbacks);
            client.shouldOverrideUrlLoading(web, BridgeUtil.FETCH_QUEUE + Uri.encode(new JSONArray().put(m).toString()));
        } catch (Exception e) {
            System.out.println("[page] " + e);
        }
    }

    private static void callPage(WebView page, String handler, String data) {
        String loaded = shadowOf(page).getLastLoadedUrl();
        if (handler.equals("go")) {
            System.out.println("[page] goes to " + data);
            if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, data)) {
                page.loadUrl(data);
            }
            return;
        }
        if (loaded != null && !loaded.startsWith("javascript:")) {
            // the page has loaded: the WebView tells its client
            shadowOf(page).getWebViewClient().onPageFinished(page, loaded);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("[page] loaded " + loaded + ", runs " + shadowOf(page).getLastLoadedUrl());
        }
        String object = handler.substring(0, handler.indexOf('.'));
        String method = handler.substring(handler.indexOf('.') + 1);
        Object bridge = shadowOf(page).getJavascriptInterface(object);
        com.alibaba.fastjson.JSONArray args = JSON.parseArray(data == null ? "[]" : data);
        System.out.println("[page] -> " + object + "." + method + args);
        try {
            if (bridge != null && UnityDriver.invoke(bridge.getClass(), bridge, method, args)) {
                return;
            }
        } catch (Exception e) {
            System.out.println("[page] " + object + "." + method + " failed: " + e);
            return;
        }
        System.out.println("[page] the page has no " + object + "." + method + " taking " + args.size() + " arguments");
    }

    /** Prints what native code last handed to the page (an answer or a call such as onRecvRedDot). */
    public static void printReceived() {
        while (shownSdk < SDKProxyManager.receivedMessages.size()) {
            System.out.println("[sdk proxy] received " + SDKProxyManager.receivedMessages.get(shownSdk++));
        }
        String js = web == null ? null : shadowOf(web).getLastEvaluatedJavascript();
        if (js == null || js.equals(shownJs) || !js.contains("_handleMessageFromNative")) {
            return;
        }
        shownJs = js;
        // the message is quoted as dispatchMessage quotes it: backslashes before \ and '
        String quoted = js.substring(js.indexOf("('") + 2, js.lastIndexOf("')"));
        System.out.println("[page] <- " + quoted.replaceAll("\\\\(.)", "$1"));
    }

    /** The page's file input with its accept type: the browser offers camera and gallery, or opens a file app. */
    private static void chooseFile(String accept) {
        System.out.println("[page] -> file input accept=" + accept);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web,
                uris -> System.out.println("[page] <- file input gets " + Arrays.toString(uris)),
                new WebChromeClient.FileChooserParams() {
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[]{accept == null ? "" : accept}; }
                    @Override public boolean isCaptureEnabled() { return false; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                    @Override public Intent createIntent() { return null; }
                });
    }

    /** The player taps the browser's view that shows this text. */
    private static void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        browser.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        System.out.println("[player] taps " + text + (found.isEmpty() ? ": not shown" : ""));
        if (!found.isEmpty()) {
            found.get(0).performClick();
        }
    }

    /** The app the browser asked (camera, gallery, file app) answers with a picture of its own. */
    private static void pick() {
        ShadowActivity.IntentForResult asked = shadowOf(browser).getNextStartedActivityForResult();
        if (asked == null) {
            System.out.println("[page] no app was asked for a file");
            return;
        }
        Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Intent answer = new Intent();
        try {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
                answer.putExtra("data", picture);
            } else {
                File file = new File(browser.getCacheDir(), "picked.png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                answer.setData(Uri.fromFile(file));
            }
        } catch (Exception e) {
            System.out.println("[page] " + e);
        }
        System.out.println("[app] answers " + asked.intent.getAction() + " with a picture");
        shadowOf(browser).receiveResult(asked.intent, Activity.RESULT_OK, answer);
    }
}
