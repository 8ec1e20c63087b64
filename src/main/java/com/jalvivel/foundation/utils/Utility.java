/*
 * Collects static helpers that work over a Context: resource and package lookups, connectivity and
 * Wi-Fi queries, dp-to-pixel conversion and an APK install intent. Several query helpers report
 * failure as an empty string or false instead of throwing. installApk lets errors from
 * FileProvider and startActivity propagate.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.obbedex.ft_logger.LogProxy;

import java.io.File;

/**
 * 通用工具：按名字取文字、应用与网络状态、安装包。
 */
public class Utility {

    private static final String TAG = "Utility";

    /** 按资源名取文字，没有这条文字时返回空串。 */
    public static String getString(String name, Context context) {
        // An id of 0 is treated as missing and gives an empty string without a Resources lookup.
        int id = ReflectResourcer.getStringId(context, name);
        return id == 0 ? "" : context.getString(id);
    }

    public static boolean isAppInstall(Context context, String packageName) {
        return DeviceUtil.isAppInstalled(context, packageName);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as disconnected.
        return info != null && info.isConnected();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which is 28 pixels.
        return (int) (dpValue * scale + 0.5f);
    }

    /** Wi-Fi的MAC地址，取不到时为空串。 */
    public static String getMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            // This fixed address is treated the same as no address and returned as an empty
            // string, and any exception also gives "".
            return mac == null || "02:00:00:00:00:00".equals(mac) ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /** 类是否存在。 */
    public static boolean isCassPresent(String className) {
        try {
            // Class.forName also initializes the class. Catching Throwable covers linkage errors
            // as well as ClassNotFoundException, so any failure to load reports false.
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 安装apk；7.0起经包名+"."+providerName的FileProvider给出文件。 */
    public static void installApk(Context context, String apkPath, String providerName) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows this to start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + "." + providerName, file);
            // The read grant lets the installer open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        LogProxy.d(TAG, "installApk " + uri);
        context.startActivity(intent);
    }

    /** 非空且只含数字。 */
    public static boolean isOnlyDigital(String str) {
        // matches requires the whole string to fit, so "" and "12a" give false and "007" gives
        // true, and only ASCII digits count.
        return str != null && str.matches("[0-9]+");
    }
}
