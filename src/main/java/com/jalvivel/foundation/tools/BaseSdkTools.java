package com.jalvivel.foundation.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The SDK's shared state and tools.
 */
public class BaseSdkTools {

    private static volatile BaseSdkTools instance;

    private String tinkerNewVersion = "";

    public static BaseSdkTools getInstance() {
        if (instance == null) {
            synchronized (BaseSdkTools.class) {
                if (instance == null) {
                    instance = new BaseSdkTools();
                }
            }
        }
        return instance;
    }

    /** Keeps the version the app runs now, the one a hot-fix patch is built against. */
    public void setTinkerNewVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            tinkerNewVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            tinkerNewVersion = "";
        }
    }

    public String getTinkerNewVersion() {
        return tinkerNewVersion;
    }
}
