/*
 * Exposes two promise-based methods to React Native. Each one makes a single native helper call
 * and then resolves the promise at once, without passing any outcome back, so the JavaScript side
 * learns only that the call returned.
 */
package com.dratetor.react.component

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.dratetor.router.helper.ChannelHelper
import com.dratetor.router.helper.ComponentEventHelper

class RnChannelHwyCnModule(reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        // JavaScript looks this module up by this exact string, so renaming it breaks every
        // caller.
        return "RnChannelHwyCnModule"
    }

    //登录前用户确认隐私政策
    @ReactMethod
    fun callPrivacyPolicyBeforeLogin(promise: Promise) {
        // Null is passed as the event data. The promise below resolves as soon as this call
        // returns.
        ComponentEventHelper.eventHandler("before_doLogin", null)
        //返回结果
        promise.resolve("")
    }

    //注销账号后用户确认隐私政策
    @ReactMethod
    fun callPrivacyPolicyAfterLogout(promise: Promise) {
        ChannelHelper.sdkLogoutFinish()
        //返回结果
        promise.resolve("")
    }
}
