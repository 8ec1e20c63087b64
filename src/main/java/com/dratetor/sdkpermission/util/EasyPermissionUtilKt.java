/*
 * Checks whether the read-storage or camera permission is currently granted to a context, without
 * asking the user. Each check is a single ContextCompat lookup.
 */
package com.dratetor.sdkpermission.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 常用权限是否已授予（Kotlin里也可直接用同包的顶层函数）。
 */
public final class EasyPermissionUtilKt {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private EasyPermissionUtilKt() {
    }

    public static boolean isHasReadStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isHasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }
}
