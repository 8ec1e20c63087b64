package com.gf.sdk.client.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.gf.sdk.client.browser.bridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Plays the game and the web page around the browser: the game opens a URL through HWYBrowser, and the page
 * sends bridge messages the way WebViewJavascriptBridge.js does (queue signal, then the fetched queue).
 */
final class BrowserPage {

    final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    HWYBrowserActivity browser;
    BridgeWebView web;
    int closed;

    void open(String url, Map<String, String> params) {
        HWYBrowser.getInstance().openUrl(game, url, params, () -> closed++);
        Intent intent = shadowOf(game).getNextStartedActivity();
        browser = Robolectric.buildActivity(HWYBrowserActivity.class, intent).setup().get();
        idle();
        web = find(browser.getWindow().getDecorView());
        // the page finishes loading: the WebView reports it, the bridge script is injected
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge = {"));
    }

    /** The page calls a native handler; returns the native answer (responseData) or null. */
    String call(String handler, String data) throws Exception {
        String before = shadowOf(web).getLastEvaluatedJavascript();
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "hwy://__QUEUE_MESSAGE__/");
        assertEquals("WebViewJavascriptBridge._fetchQueue();", shadowOf(web).getLastEvaluatedJavascript());
        JSONObject m = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "cb_1");
        client.shouldOverrideUrlLoading(web, "hwy://return/_fetchQueue/" + Uri.encode(new JSONArray().put(m).toString()));
        idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        return js.equals(before) || !js.contains("_handleMessageFromNative") ? null : fromNative(js);
    }

    /** Whether native code has handed a message to the page since the page's last call. */
    boolean answered() {
        return shadowOf(web).getLastEvaluatedJavascript().contains("_handleMessageFromNative");
    }

    /** Reads the message that native code handed to the page (last _handleMessageFromNative). */
    JSONObject lastToPage() throws Exception {
        return new JSONObject(fromNativeRaw(shadowOf(web).getLastEvaluatedJavascript()));
    }

    private static String fromNative(String js) throws Exception {
        JSONObject m = new JSONObject(fromNativeRaw(js));
        return m.optString("responseData", null);
    }

    private static String fromNativeRaw(String js) {
        String s = js.substring(js.indexOf("('") + 2, js.lastIndexOf("')"));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            sb.append(c == '\\' ? s.charAt(++i) : c);
        }
        return sb.toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Bounded wait that keeps the main looper running. */
    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(20);
        }
    }

    private static BridgeWebView find(View v) {
        if (v instanceof BridgeWebView) {
            return (BridgeWebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BridgeWebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
