/*
 * Looks up string, drawable and color resource ids by name in the app's own package. A null
 * context or name gives 0 without any lookup, and getIdentifier also gives 0 when no such resource
 * exists.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;

/**
 * 按名字找应用里的资源id，找不到时为0。
 */
public class ReflectResourcer {

    private static int getId(Context context, String name, String type) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return getId(context, name, "string");
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getColorId(Context context, String name) {
        return getId(context, name, "color");
    }
}
