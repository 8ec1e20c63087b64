/*
 * Static helpers for checking whether a package is installed, reading this app's package name and
 * converting dp to pixels.
 */
package com.gf.platform.authorization;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * HWY app 授权登录用到的工具：是否安装了某应用、本应用包名、dp 转 px
 */
public class GFUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // A missing package makes getPackageInfo throw, and that is reported as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
