/*
 * Serves app facts and small UI actions for AppToolProtocol. Every member but
 * openHardwareAccelerated reads the inherited context on each call, and when that context is null
 * it answers an empty string or false, or shows nothing.
 */
package com.dratetor.router.tool

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.Toast
import com.dratetor.router.component.ServiceComponent
import sdk.proxy.protocol.AppToolProtocol

/**
 * The app's own facts (version, package) and small actions (toast, hardware acceleration).
 */
class AppToolComponent : ServiceComponent(), AppToolProtocol {

    override fun openHardwareAccelerated(activity: Activity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
    }

    override fun toast(msg: String) {
        val context = context ?: return
        // Posting to the main looper lets toast be called from any thread, since a Toast needs a
        // looper thread.
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }

    @Suppress("DEPRECATION")
    override fun isServiceRunning(serviceName: String): Boolean {
        // The safe cast also turns a null context into false.
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // Int.MAX_VALUE asks for every running service; serviceName must be the full class name.
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceName }
    }

    @Suppress("DEPRECATION")
    override fun getAppVersionCode(): String {
        val context = context ?: return ""
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists only from API 28; older releases have only the int versionCode.
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toString() else info.versionCode.toString()
    }

    override fun getCurrentAppPackageName(): String = context?.packageName ?: ""
}
