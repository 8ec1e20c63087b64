/*
 * Lazily created singleton; upload writes the exception's text and stack trace to the Android
 * error log under one tag.
 */
package com.gf.sdk.client.utils.exception;

import android.util.Log;

/**
 * 记录浏览器入口捕获的异常
 */
public class UploadLogger {

    private static final String TAG = "HWYBrowser_UploadLogger";

    private static class Holder {
        private static final UploadLogger INSTANCE = new UploadLogger();
    }

    public static UploadLogger getInstance() {
        return Holder.INSTANCE;
    }

    public void upload(Exception e) {
        Log.e(TAG, "upload: " + e, e);
    }
}
