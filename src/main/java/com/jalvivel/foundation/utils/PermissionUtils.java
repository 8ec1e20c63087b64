/*
 * Checks that all given runtime permissions are granted and stops at the first one that is not;
 * with no permissions passed it returns true.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 运行时权限的检查。
 */
public class PermissionUtils {

    /** 每个权限都已授予时为true。 */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
