/*
 * Runs AuthModelImpl.getAuthInfo and HttpUtility against a local HttpServer set as the SDK domain
 * through BaseSdkTools. The server answers /auth/info with code 0 only for the expected form,
 * /auth/broken with 502, /echo/header with the "ts" header, and /file/conf.bin with a fixed body.
 * Each callback goes through set, which checks it runs on the main thread and stores it in result.
 * await drains the main looper until a result arrives. JUnit makes a new instance for each test,
 * so result starts empty every time.
 */
package com.obbedex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.FileCallback;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import com.obbedex.sdk.ft_auth.model.AuthModelImpl;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/** The real-name info request (AuthModelImpl) against a local server standing for the SDK domain. */
@RunWith(RobolectricTestRunner.class)
public class AuthModelHttpTest {

    private HttpServer server;
    private String base;

    /** What the listener was told: [kind, code/body, type, url]. */
    private final Object[] result = new Object[4];

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port, which base is built from.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/auth/info", exchange -> {
            // The body is URL-decoded first, so getAuthInfo with "6" matches "cash=6" and gets
            // code 0, while "1" gets the 1001 reply.
            String form = read(exchange.getRequestBody());
            String body = form.contains("cash=6") && form.contains("uid=u1")
                    ? "{\"code\":0,\"msg\":\"\",\"obj\":{\"authState\":\"2\"}}"
                    : "{\"code\":1001,\"msg\":\"参数错误\"}";
            reply(exchange, 200, body);
        });
        server.createContext("/auth/broken", exchange -> reply(exchange, 502, "bad gateway"));
        // String.valueOf turns a missing header into "null" instead of throwing.
        server.createContext("/echo/header", exchange -> reply(exchange, 200, String.valueOf(exchange.getRequestHeaders().getFirst("ts"))));
        server.createContext("/file/conf.bin", exchange -> reply(exchange, 200, "conf-data"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Relative paths such as "/auth/info" are resolved against this domain, which is reset to
        // null after each test.
        BaseSdkTools.getInstance().setServiceSdkDomain(base);
    }

    @After
    public void stopServer() {
        server.stop(0);
        BaseSdkTools.getInstance().setServiceSdkDomain(null);
    }

    /**
     * Both outcomes go through set, tagged "success" or "error".
     */
    private final BaseResultCallbackListener listener = new BaseResultCallbackListener() {
        @Override
        public void onSuccess(Object o, int type, String apiAction) {
            set("success", o, type, apiAction);
        }

        @Override
        public void onError(Call call, String code, Exception e, int type, String apiAction) {
            set("error", code, type, apiAction);
        }
    };

    private void set(String kind, Object value, int type, String url) {
        assertEquals("callbacks come on the main thread", Looper.getMainLooper().getThread(), Thread.currentThread());
        result[0] = kind;
        result[1] = value;
        result[2] = type;
        result[3] = url;
    }

    /**
     * Polls for up to 10 seconds of wall time. Each round sleeps 10 ms, then runs the tasks queued
     * on the main looper, where callbacks are delivered. It fails with "no callback" if none came.
     */
    private void await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no callback", result[0]);
    }

    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", "u1");
        return params;
    }

    @Test
    public void successCarriesServerBodyAndItsServerCode() throws Exception {
        // Along with the raw body, the callback reports type 81 and the requested path as
        // apiAction.
        new AuthModelImpl().getAuthInfo(RuntimeEnvironment.getApplication(), "6", "/auth/info", params(), listener);
        await();
        assertEquals("success", result[0]);
        assertEquals(81, result[2]);
        assertEquals("/auth/info", result[3]);
        // The body arrives as a raw string, and obj inside it is parsed again as its own JSON.
        BackResultBean bean = JSON.parseObject((String) result[1], BackResultBean.class);
        assertEquals(0, bean.getCode());
        assertEquals("2", JSON.parseObject(bean.getObj()).getString("authState"));
    }

    @Test
    public void serverCodeOtherThanZeroComesBackAsSuccessBodyWithThatCode() throws Exception {
        // A non-zero server code still arrives through onSuccess, so callers must read the code
        // from the body.
        new AuthModelImpl().getAuthInfo(RuntimeEnvironment.getApplication(), "1", "/auth/info", params(), listener);
        await();
        BackResultBean bean = JSON.parseObject((String) result[1], BackResultBean.class);
        assertEquals(1001, bean.getCode());
        assertEquals("参数错误", bean.getMsg());
    }

    @Test
    public void httpErrorStatusIsTheErrorCode() throws Exception {
        // An HTTP error status reaches onError with the status as a string, here "502".
        new AuthModelImpl().getAuthInfo(RuntimeEnvironment.getApplication(), "6", "/auth/broken", params(), listener);
        await();
        assertEquals("error", result[0]);
        assertEquals("502", result[1]);
    }

    @Test
    public void noServerGives001() throws Exception {
        // Binds a free port and closes it right away, so nothing listens there and the connection
        // fails, reported as code "001".
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = s.getLocalPort();
        }
        BaseSdkTools.getInstance().setServiceSdkDomain("http://127.0.0.1:" + port);
        new AuthModelImpl().getAuthInfo(RuntimeEnvironment.getApplication(), "6", "/auth/info", params(), listener);
        await();
        assertEquals("error", result[0]);
        assertEquals("001", result[1]);
    }

    @Test
    public void headersOfTheFiveArgumentFormAreSent() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("ts", "12345");
        // The five-argument execute sends the header map; the server echoes "ts" back as the body.
        HttpUtility.getInstance().execute(HttpMethod.POST, base + "/echo/header", params(), headers, new StringCallback() {
            @Override
            public void onResponse(String response) {
                set("success", response, 0, "");
            }
        });
        await();
        assertEquals("12345", result[1]);
    }

    @Test
    public void downloadWritesTheFileAndMissingFileIsAnHttpError() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // FileCallback gets the target directory and file name, and its onResponse receives the
        // written File.
        HttpUtility.getInstance().executeDownloadFile(base + "/file/conf.bin", new FileCallback(dir.getAbsolutePath(), "conf.tmp") {
            @Override
            public void onResponse(File response) {
                set("success", response, 0, "");
            }
        });
        await();
        assertEquals("conf-data", new String(java.nio.file.Files.readAllBytes(((File) result[1]).toPath()), StandardCharsets.UTF_8));

        // Clearing the marker makes await wait for the second download instead of returning at
        // once.
        result[0] = null;
        // No context matches this path, so the server answers 404, and the callback reads it from
        // the Response.
        HttpUtility.getInstance().executeDownloadFile(base + "/file/none.bin", new FileCallback(dir.getAbsolutePath(), "none.tmp") {
            @Override
            public void onResponse(File response) {
                set("success", response, 0, "");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                set("error", response.code(), 0, "");
            }
        });
        await();
        assertEquals("error", result[0]);
        assertEquals(404, result[1]);
    }

    /**
     * Reads the whole request body and URL-decodes it as UTF-8, so contains() matches plain
     * "key=value" text.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int n;
        while ((n = in.read(b)) != -1) out.write(b, 0, n);
        return java.net.URLDecoder.decode(out.toString("UTF-8"), "UTF-8");
    }

    /**
     * The length sent is the count of UTF-8 bytes, not of characters; "参数错误" takes more bytes than
     * characters.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
