/*
 * Reads and writes string and boolean settings in a private SharedPreferences file named after the
 * app's package name, and every setter commits synchronously.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK的设置项，存在以应用包名命名的SharedPreferences里。
 */
public class SpUtil {

    private static SharedPreferences sp(Context context) {
        // Each call looks the file up again by package name, so all methods share one file without
        // any stored field.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setStringValue(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }
}
