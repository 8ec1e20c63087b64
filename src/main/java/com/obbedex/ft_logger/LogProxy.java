package com.obbedex.ft_logger;

import android.util.Log;

/**
 * The SDK's log: every line goes to the Android log under its tag.
 */
public final class LogProxy {

    private LogProxy() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
