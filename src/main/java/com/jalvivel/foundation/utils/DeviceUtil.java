/*
 * Reports whether a package is installed by asking the package manager for its info;
 * NameNotFoundException from that lookup means false.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备上的应用信息。
 */
public class DeviceUtil {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
