/*
 * Removes one key from a named private SharedPreferences file, using commit so the removal is
 * written before the call returns.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;

/**
 * 按文件名操作SharedPreferences。
 */
public class SPUtils {

    /** 从名为fileName的SharedPreferences里删掉key。 */
    public static void remove(String fileName, Context context, String key) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove(key).commit();
    }
}
