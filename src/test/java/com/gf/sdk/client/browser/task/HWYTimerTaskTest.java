/*
 * Runs one poll of the red-dot timer that HWYBrowser.init starts, against a local HTTP server. The
 * server's /notify handler records the query string and answers with two dots. The notify URL is
 * written into the component settings before init, and init gets the login params plus an observer
 * that releases a latch. The test then checks the query built from those params and how the reply
 * was merged into the HWYRedDot store.
 */
package com.gf.sdk.client.browser.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dratetor.router.pool.ProxyPool;
import com.gf.sdk.client.browser.HWYBrowser;
import com.gf.sdk.client.browser.HWYConstant;
import com.gf.sdk.client.browser.model.HWYRedDot;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Red-dot polling started by HWYBrowser.init, against a notify server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HWYTimerTaskTest {

    /**
     * Kept in a field so tearDown can stop the server even when an assertion fails.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        HWYBrowser.getInstance().destroy();
        HWYRedDot.getInstance().getAll().clear();
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void pollsNotifyServerAndNotifiesGame() throws Exception {
        // A one-slot array lets the server's handler thread hand the query string back to the
        // test.
        String[] query = new String[1];
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notify", ex -> {
            query[0] = ex.getRequestURI().getQuery();
            byte[] body = ("{\"code\":\"0\",\"msg\":\"ok\",\"obj\":{\"news\":{\"stamp\":3,\"status\":1},"
                    + "\"mail\":{\"stamp\":1,\"status\":1}}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        // the settings' notify URL points at this server
        ProxyPool.getInstance().getComponentSettings(HWYConstant.SETTINGS_KEY)
                .put(HWYConstant.REDDOT_URL_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/notify");

        // a stale key the server no longer sends, and a newer local stamp the server must not overwrite
        HWYRedDot.getInstance().putRedDot("old", dot(1, 1));
        HWYRedDot.getInstance().putRedDot("mail", dot(2, 0));

        Map<String, String> params = new HashMap<>();
        params.put("appid", "1001");
        params.put("token", "tk");
        params.put("uid", "42");
        params.put("productid", "p1");
        params.put("serverid", "7");
        params.put("roleid", "9");
        CountDownLatch notified = new CountDownLatch(1);
        // The observer fires from the polling side, so the test blocks on the latch for up to five
        // seconds.
        HWYBrowser.getInstance().init(params, (o, arg) -> notified.countDown());

        assertTrue(notified.await(5, TimeUnit.SECONDS));
        // Keys are renamed, productid to product_id and uid to opr_id, os=android is appended, and
        // the fields come in this fixed order.
        assertEquals("product_id=p1&server_id=7&role_id=9&appid=1001&token=tk&opr_id=42&os=android", query[0]);
        assertEquals(dot(3, 1), HWYRedDot.getInstance().getRedDot("news"));
        // The local mail stamp 2 is newer than the server's 1, so the local dot with status 0 is
        // kept. The key old is absent from the reply and is removed.
        assertEquals(dot(2, 0), HWYRedDot.getInstance().getRedDot("mail"));
        assertNull(HWYRedDot.getInstance().getRedDot("old"));
    }

    private static Map<String, Long> dot(long stamp, long status) {
        Map<String, Long> d = new HashMap<>();
        d.put("stamp", stamp);
        d.put("status", status);
        return d;
    }
}
