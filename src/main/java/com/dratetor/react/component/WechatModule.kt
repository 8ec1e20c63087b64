/*
 * Exposes WeChat actions to React Native JavaScript under the name from getName. Each method hands
 * its arguments to WechatShareHelper.instance. If no Activity is current, the method does nothing.
 * Otherwise it posts the helper call onto that Activity's UI thread, so the work runs after the
 * bridge call returns and JavaScript gets no result back. init passes the application context.
 * shareText and shareHtml pass only the map. The remaining methods also pass the Activity.
 */
package com.dratetor.react.component

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.dratetor.router.utils.Params

class WechatModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val params = Params()

    override fun getName(): String {
        // JavaScript finds this module in NativeModules by this string, so renaming it breaks
        // every caller.
        return "WechatModule"
    }

    @ReactMethod
    fun init(appId: String, appSecret: String) {
        currentActivity?.apply {
            runOnUiThread {
                WechatShareHelper.instance
                    .init(reactApplicationContext, appId, appSecret)
            }
        }
    }

    @ReactMethod
    fun shareText(map: ReadableMap) {
        currentActivity?.apply {
            runOnUiThread {
                WechatShareHelper.instance.shareText(map)
            }
        }
    }

    @ReactMethod
    fun shareImage(map: ReadableMap) {
        currentActivity?.apply {
            runOnUiThread {
                // Here `this` is the current Activity from apply, not the module.
                WechatShareHelper.instance.shareImage(this, map)
            }
        }
    }

    @ReactMethod
    fun shareHtml(map: ReadableMap) {
        currentActivity?.apply {
            runOnUiThread {
                WechatShareHelper.instance.shareHtml(map)
            }
        }
    }

    @ReactMethod
    fun shareMiniProgram(map: ReadableMap) {
        currentActivity?.apply {
            runOnUiThread {
                WechatShareHelper.instance.shareMiniProgram(this, map)
            }
        }
    }

    @ReactMethod
    fun lunchMiniProgram(map: ReadableMap) {
        currentActivity?.apply {
            runOnUiThread {
                WechatShareHelper.instance.launchMiniProgram(this, map)
            }
        }
    }

    @ReactMethod
    fun wechatLogin(map: ReadableMap) {
        currentActivity?.apply {
            runOnUiThread {
                WechatShareHelper.instance.wechatLogin(this, map)
            }
        }
    }
}
