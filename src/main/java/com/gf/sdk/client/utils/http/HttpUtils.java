/*
 * Performs a blocking GET and returns the body as text, collapsing every failure into null, so
 * callers need only a null check and should run it off the main thread.
 */
package com.gf.sdk.client.utils.http;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    private static final String TAG = "HWYBrowser_HttpUtils";
    /**
     * Ten seconds, applied separately to connecting and to each read.
     */
    private static final int TIMEOUT = 10 * 1000;

    /**
     * 同步 GET,返回响应正文;非 200 或出错时返回 null。
     */
    public static String get(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Sends the request; any status but 200, including other 2xx codes, returns null.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.d(TAG, "get: code = " + code);
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } catch (Exception e) {
            Log.d(TAG, "get: failed " + e);
            return null;
        } finally {
            // Runs on every path, releasing the connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
