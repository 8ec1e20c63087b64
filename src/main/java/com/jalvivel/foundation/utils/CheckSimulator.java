/*
 * Guesses whether the app runs in an emulator from build properties. Any one matching marker in
 * the fingerprint, model, hardware or product name is enough.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.os.Build;

/**
 * 判断是否运行在模拟器上。
 */
public class CheckSimulator {

    public static boolean isSimulator(Context context) {
        // String.valueOf turns a null build field into "null", so the checks below never see null.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.contains("unknown")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || String.valueOf(Build.PRODUCT).contains("sdk");
    }
}
