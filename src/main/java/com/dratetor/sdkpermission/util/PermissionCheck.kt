package com.dratetor.sdkpermission.util

import android.content.Context

/** 相机权限是否已授予。 */
fun isHasCameraPermission(context: Context): Boolean = EasyPermissionUtilKt.isHasCameraPermission(context)
