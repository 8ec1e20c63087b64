package com.gf.sdk.client.browser.bridge;

import android.content.Context;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BridgeUtil {

    public static final String SCHEME = "hwy://";
    public static final String RETURN_DATA = SCHEME + "return/";
    public static final String FETCH_QUEUE = RETURN_DATA + "_fetchQueue/";
    public static final String JS_FETCH_QUEUE = "WebViewJavascriptBridge._fetchQueue();";
    /**
     * The message is placed inside single quotes, so dispatchMessage escapes backslashes and
     * quotes before formatting.
     */
    public static final String JS_HANDLE_MESSAGE = "WebViewJavascriptBridge._handleMessageFromNative('%s');";
    /**
     * Filled in by BridgeWebView with a counter and a timestamp.
     */
    public static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";

    /**
     * hwy://return/_fetchQueue/[...] -> [...]
     */
    public static String getDataFromReturnUrl(String url) {
        String temp = url.substring(RETURN_DATA.length());
        int index = temp.indexOf('/');
        return index < 0 ? "" : temp.substring(index + 1);
    }

    /**
     * hwy://return/_fetchQueue/[...] -> _fetchQueue
     */
    public static String getFunctionFromReturnUrl(String url) {
        // Uses the same split but keeps the part before the first slash; without a slash the whole
        // remainder is the name.
        String temp = url.substring(RETURN_DATA.length());
        int index = temp.indexOf('/');
        return index < 0 ? temp : temp.substring(0, index);
    }

    /**
     * 把 assets 中的桥接脚本注入页面
     */
    public static void webViewLoadLocalJs(WebView view, String path) {
        String js = assetFile2Str(view.getContext(), path);
        // A null script means the asset could not be read, so nothing is run.
        if (js != null) {
            view.evaluateJavascript(js, null);
        }
    }

    public static String assetFile2Str(Context c, String urlStr) {
        InputStream in = null;
        try {
            in = c.getAssets().open(urlStr);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine drops line endings, so each line gets a newline back and the result
                // ends with one.
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to open or read the asset gives null.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
