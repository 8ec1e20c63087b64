package com.dratetor.router.launcher

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import com.dratetor.router.agent.LifecycleDispatcher
import com.dratetor.router.pool.ProxyPool

/**
 * The game activity's way into the proxy: the callbacks Android gives only to the activity (new intent,
 * activity result, permission result) are passed on here; and the device id.
 */
class Proxyer private constructor() {

    companion object {
        @JvmStatic
        val instance = Proxyer()
    }

    /** The device's id (ANDROID_ID); "" before the app has started. */
    @SuppressLint("HardwareIds")
    fun getImei(): String {
        val context = ProxyPool.getInstance().application ?: return ""
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun onNewIntent(intent: Intent) = LifecycleDispatcher.onNewIntent(intent)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        LifecycleDispatcher.onActivityResult(requestCode, resultCode, data)

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
        LifecycleDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults)
}
