/*
 * Tells whether this app's process is in the foreground by scanning ActivityManager's running
 * processes for the one named after the package.
 */
package com.sydatec.gamedownloader;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class Utils {
    //应用进程是否在前台
    public static boolean isAppForeground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Looks only at the process whose name equals the package name; a null list or no
            // match gives false.
            if (info.processName.equals(activity.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
