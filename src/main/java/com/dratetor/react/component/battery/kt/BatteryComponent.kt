/*
 * Tracks battery charge as a whole percentage. init registers a receiver for the battery-changed
 * broadcast, and each broadcast overwrites batteryPercent. getBatteryLevel returns the last value
 * as a string, which is "0" until the first broadcast arrives. The hasRegisterReceiver flag turns
 * repeated init calls into no-ops and keeps onDestroy from unregistering twice.
 */
package com.dratetor.react.component.battery.kt

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.internal.Debugger
import com.dratetor.router.utils.Params
import kotlin.math.floor

class BatteryComponent: ServiceComponent() {

    private var hasRegisterReceiver = false
    private var batteryPercent = 0

    override fun init(params: Params) {
        if (hasRegisterReceiver) {
            return
        }
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // From Android 14, apps targeting that level must pass an export flag when registering a
        // runtime receiver, or registration throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            && application.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            application.registerReceiver(batteryReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            application.registerReceiver(batteryReceiver, filter)
        }
        hasRegisterReceiver = true
    }

    fun getBatteryLevel(): String {
        return batteryPercent.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (hasRegisterReceiver) {
            application.unregisterReceiver(batteryReceiver)
            hasRegisterReceiver = false
        }
    }

    private val batteryReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
            // Example: level 45 and scale 50 give floor(90.0) = 90, and 199/200 gives floor(99.5)
            // = 99, since floor always rounds down.
            batteryPercent = floor(100.0 * level / scale).toInt()
            Debugger.info("battery level = $batteryPercent")
        }
    }
}
