/*
 * Resolves resource ids by name in the app's own package and calls one-argument public methods by
 * name, turning any failure into a log line and null.
 */
package com.gf.sdk.client.browser.utils;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class ReflectUtil {

    private static final String TAG = "HWYBrowser_ReflectUtil";

    public static int getColorId(Context context, String name) {
        return getId(context, name, "color");
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    private static int getId(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * 调用只有一个参数的方法,系统版本中不存在的方法只记日志。
     */
    public static Object invoke(Object target, String methodName, Object arg) {
        // Any exception is caught here, including a null target or arg, a missing method, or one
        // thrown by the invoked method; a void method also yields null.
        try {
            Method method = target.getClass().getMethod(methodName, parameterType(arg));
            return method.invoke(target, arg);
        } catch (Exception e) {
            Log.d(TAG, "invoke " + methodName + " failed: " + e);
            return null;
        }
    }

    private static Class<?> parameterType(Object arg) {
        // Boxed Boolean, Integer and Long map to primitives so methods declared with boolean, int
        // or long are found; other args match only their exact runtime class.
        if (arg instanceof Boolean) {
            return boolean.class;
        } else if (arg instanceof Integer) {
            return int.class;
        } else if (arg instanceof Long) {
            return long.class;
        }
        return arg.getClass();
    }
}
