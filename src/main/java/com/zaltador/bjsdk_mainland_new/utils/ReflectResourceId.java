/*
 * Looks up resource ids by name at runtime in the app's own package, one wrapper per resource
 * type. Every wrapper ends in the same lookup, which logs an error and returns 0 when the name is
 * not found.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import android.content.Context;

import com.obbedex.ft_logger.LogProxy;

/**
 * 按资源名取资源 id（layout、view、string、drawable、color、style），找不到时返回 0
 */
public class ReflectResourceId {
	private static final String TAG = "ReflectResourceId";

	/**
	 * For example, getLayoutId(context, "bjmgf_sdk_logout_view") looks up
	 * layout/bjmgf_sdk_logout_view.
	 */
	public static int getLayoutId(Context context, String name) {
		return getResourceId(context, name, "layout");
	}

	public static int getViewId(Context context, String name) {
		return getResourceId(context, name, "id");
	}

	public static int getStringId(Context context, String name) {
		return getResourceId(context, name, "string");
	}

	public static int getDrawableId(Context context, String name) {
		return getResourceId(context, name, "drawable");
	}

	public static int getColorId(Context context, String name) {
		return getResourceId(context, name, "color");
	}

	public static int getStyleId(Context context, String name) {
		return getResourceId(context, name, "style");
	}

	private static int getResourceId(Context context, String name, String type) {
		// Uses the context's package name, so resources are looked up in the running app's
		// package.
		int id = context.getResources().getIdentifier(name, type, context.getPackageName());
		// A 0 id is logged but still returned, so callers must handle 0 themselves.
		if (id == 0) {
			LogProxy.e(TAG, "resource not found: " + type + "/" + name);
		}
		return id;
	}
}
