/*
 * Shows a toast from any thread. The text overload checks its input, then shows the toast at once
 * on the main looper or posts it there from other threads. The resource-id overloads resolve the
 * string and delegate, and the two-argument one uses the short duration.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 在主线程弹出提示。
 */
public class ToastUtil {

    /** isShort为true时短提示，否则长提示。 */
    public static void showMessage(final Context context, final String message, final boolean isShort) {
        // A null context or a null or empty message shows nothing.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                        message, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            // Posting to a main-looper Handler runs the toast on the main thread later, so callers
            // on other threads return before it appears.
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void showMessage(Context context, int resId, boolean isShort) {
        if (context == null) {
            return;
        }
        showMessage(context, context.getString(resId), isShort);
    }

    public static void showMessage(Context context, int resId) {
        showMessage(context, resId, true);
    }
}
