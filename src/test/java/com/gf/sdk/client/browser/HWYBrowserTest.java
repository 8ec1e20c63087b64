/*
 * Checks HWYBrowser end to end through the BrowserPage helper. Before each test a page is opened
 * on a local URL with uuid and token parameters. Each test then plays the web side by calling a
 * bridge handler and reading either the native answer or the message last handed to the page. The
 * browser and the red-dot store are singletons whose state would carry into the next test, so
 * tearDown destroys the one and empties the other. The handlers covered are getParams, the red-dot
 * pair, openURL, the SDK and Unity messages, closeBrowser, the gallery chooser and downloadFile,
 * the last fed by a throwaway HTTP server.
 */
package com.gf.sdk.client.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.GF.framework.SDKProxyManager;
import com.gf.sdk.client.browser.model.HWYRedDot;
import com.gf.sdk.client.browser.task.HWYObservable;
import com.unity3d.player.UnityPlayer;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Opening a URL with every bridge handler, and saving an image through downloadFile. */
@RunWith(RobolectricTestRunner.class)
public class HWYBrowserTest {

    /**
     * JUnit makes a new test instance for each test, so each one gets its own game activity and
     * its own close counter.
     */
    private final BrowserPage page = new BrowserPage();

    @Before
    public void open() {
        Map<String, String> params = new HashMap<>();
        params.put("uuid", "u-1");
        params.put("token", "t-1");
        // The scheme is upper case and the port is the http default; the first test shows the
        // loaded URL with the scheme lower-cased and :80 dropped.
        page.open("HTTP://127.0.0.1:80/index.html?a=1", params);
    }

    @After
    public void tearDown() {
        HWYBrowser.getInstance().destroy();
        HWYRedDot.getInstance().getAll().clear();
    }

    @Test
    public void opensUrlAndAnswersGetParams() throws Exception {
        assertEquals("http://127.0.0.1/index.html?a=1", shadowOf(page.web).getLastLoadedUrl());
        JSONObject params = new JSONObject(page.call("getParams", ""));
        assertEquals("u-1", params.getString("uuid"));
        // appv was not among the params passed to open, yet it is in the answer, so the browser
        // supplies it.
        assertEquals("1.7.0", params.getString("appv"));
    }

    @Test
    public void redDotsRegisterAndRead() throws Exception {
        Map<String, Long> dot = new HashMap<>();
        dot.put("stamp", 5L);
        dot.put("status", 1L);
        HWYRedDot.getInstance().putRedDot("news", dot);
        AtomicInteger notified = new AtomicInteger();
        HWYObservable.getInstance().addObserver((o, arg) -> notified.incrementAndGet());

        // The call's own answer is ignored; the test reads the message last handed to the page
        // instead, an onRecvRedDot push whose news value is the dot's status 1.
        page.call("onRegisterRedDot", "");
        JSONObject toPage = page.lastToPage();
        assertEquals("onRecvRedDot", toPage.getString("handlerName"));
        assertEquals(1, new JSONObject(toPage.getString("data")).getInt("news"));

        // Reading the dot sets its status from 1 to 0 and its stamp from 5 to 6, and the observer
        // added above is told exactly once.
        page.call("onReadRedDot", "{\"key\":\"news\"}");
        assertEquals(0L, (long) HWYRedDot.getInstance().getRedDot("news").get("status"));
        assertEquals(6L, (long) HWYRedDot.getInstance().getRedDot("news").get("stamp"));
        assertEquals(1, notified.get());
    }

    @Test
    public void openUrlFallsBackToDownloadPage() throws Exception {
        // With nothing registered to open the hwyapp scheme, the browser starts a browsable intent
        // for downloadURL instead.
        page.call("openURL", "{\"scheme\":\"hwyapp://open\",\"downloadURL\":\"http://127.0.0.1/app\"}");
        Intent started = shadowOf(page.browser).getNextStartedActivity();
        assertEquals(Uri.parse("http://127.0.0.1/app"), started.getData());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void messagesReachSdkAndUnity() throws Exception {
        page.call("sendMessageToSDK", "{\"cmd\":\"pay\"}");
        page.call("sendMessageToUnity", "{\"cmd\":\"share\"}");
        // The SDK message arrives unchanged, while the Unity one is wrapped as a call to
        // OnMsgFromSDKProxy on the SDKProxyManager object.
        assertEquals("{\"cmd\":\"pay\"}", SDKProxyManager.receivedMessages.get(SDKProxyManager.receivedMessages.size() - 1));
        UnityPlayer.Message m = UnityPlayer.sentMessages.get(UnityPlayer.sentMessages.size() - 1);
        assertEquals("SDKProxyManager.OnMsgFromSDKProxy({\"cmd\":\"share\"})", m.toString());
    }

    @Test
    public void closeBrowserFinishesAndCallsBack() throws Exception {
        // closeBrowser finishes the activity and runs the close callback given to openUrl exactly
        // once; BrowserPage counts those runs in closed.
        page.call("closeBrowser", "");
        assertTrue(page.browser.isFinishing());
        assertEquals(1, page.closed);
    }

    @Test
    public void uploadFromGallery() throws Exception {
        File picked = File.createTempFile("pick", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        ValueCallback<Uri[]> callback = chosen::set;
        WebChromeClient chrome = shadowOf(page.web).getWebChromeClient();
        // The chooser asks for images only, without capture; the sheet it opens has a gallery
        // action that is looked up by resource name.
        chrome.onShowFileChooser(page.web, callback, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        int galleryId = page.browser.getResources().getIdentifier("hwy_browser_dialog_action_gallery", "id",
                page.browser.getPackageName());
        View gallery = page.browser.findViewById(galleryId);
        assertEquals(View.VISIBLE, ((View) gallery.getParent()).getVisibility());
        gallery.performClick();

        Intent pick = shadowOf(page.browser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with the temp file's Uri. The page's ValueCallback may receive it after
        // this call returns, hence the bounded wait that follows.
        shadowOf(page.browser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        BrowserPage.await(() -> chosen.get() != null);
        assertEquals(Uri.fromFile(picked), chosen.get()[0]);
    }

    @Test
    public void downloadFileSavesImageFromServer() throws Exception {
        // The bytes begin with the PNG signature and end in filler, so the saved copy can be
        // compared byte for byte.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", ex -> {
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(png);
            }
        });
        server.start();
        try {
            String from = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png";
            page.call("downloadFile", new JSONObject().put("fromUrl", from).put("filename", "a.png").toString());
            // downloadFile answers later rather than from the call, so the test waits until native
            // code has handed a message to the page.
            BrowserPage.await(page::answered);
            JSONObject result = new JSONObject(page.lastToPage().getString("responseData"));
            File saved = new File(result.getString("toFile"));
            // The file is saved as hwybrowser/a.png under the activity's external cache dir, using
            // the filename the page asked for.
            assertEquals(new File(page.browser.getExternalCacheDir(), "hwybrowser/a.png"), saved);
            assertTrue(java.util.Arrays.equals(png, Files.readAllBytes(saved.toPath())));

            // a name that climbs out of the folder is refused: the page gets its JSON back without toFile
            page.call("downloadFile", new JSONObject().put("fromUrl", from).put("filename", "../b.png").toString());
            BrowserPage.await(page::answered);
            assertFalse(new JSONObject(page.lastToPage().getString("responseData")).has("toFile"));
            assertFalse(new File(page.browser.getExternalCacheDir(), "b.png").exists());
        } finally {
            server.stop(0);
        }
    }
}
