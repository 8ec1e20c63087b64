/*
 * Checks whether every runtime permission in a list is already granted.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 运行时权限判断
 */
public class PermissionUtils {

	/**
	 * 所有权限都已授予时返回 true
	 */
	public static boolean hasSelfPermissions(Context context, String... permissions) {
		// Stops at the first permission not granted. An empty list skips the loop and returns
		// true.
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
}
