/*
 * Bridges the React Native layer to the mainland SDK's real-name authorization dialog and to
 * Alipay account authorization. JS opens the dialog with openAuthView, then drives what it shows
 * through showSuccess, showError and showNetExceptionView, which act on the stored dialog and do
 * nothing until one has been created. Charge info and the auth message go to the shared Utils
 * singleton, and the warn type goes to BJMGFSDKTools. Alipay authorization runs on a fresh thread
 * and hands its result map to a main-looper handler, which turns it into an "alipayAuth" event for
 * JS.
 */
package com.dratetor.react.component.sdk.cn

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import bjm.fastjson.JSONObject

import com.alipay.sdk.app.AuthTask
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools
import com.zaltador.bjsdk_mainland_new.model.entity.ChargeInfo
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.jalvivel.foundation.bean.AliPayResult
import com.jalvivel.foundation.utils.Utility
import com.obbedex.ft_fastjson.JSON
import com.obbedex.ft_logger.LogProxy
import com.dratetor.event.task.ExecRunnable
import com.dratetor.event.task.ThreadExecutors
import com.dratetor.event.task.ThreadToken
import com.dratetor.react.component.sdk.cn.auth.AuthDialog
import com.dratetor.react.component.sdk.cn.auth.Utils
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.protocol.function.react.ReactHelperProtocol

@ReactModule(name = "RnSdkAuthModule")
class RnSdkAuthModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        val TAG: String = RnSdkAuthModule::class.java.simpleName
    }

    /**
     * Message code the Alipay worker thread sets and the handler checks, so the handler ignores
     * any other message it receives.
     */
    private val SDK_LOGIN_FLAG = 3

    /**
     * Looked up once, when the module is built; if no component is registered under that name this
     * stays null and no Alipay result ever reaches JS.
     */
    val reactHelperProtocol: ReactHelperProtocol? = ComponentPool.instance.getComponent(ReactHelperProtocol::class.java.canonicalName ?: "") as? ReactHelperProtocol

    /**
     * Runs on the main looper, so the event is emitted from the UI thread whatever thread produced
     * the result.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if(msg.what == SDK_LOGIN_FLAG) {
                LogProxy.d(TAG, "alipay auth:${msg.obj}")
                val map = msg.obj as Map<String, String?>
                val result = AliPayResult(map)
                // If there is no ReactInstanceManager, the result is only logged and JS gets no
                // event.
                val manager = reactHelperProtocol?.getReactInstanceManager() as? ReactInstanceManager
                manager?.apply {
                    // The status picks the callback: "9000" sends onSuccess with the result
                    // string, "6001" sends onCancel with the status, and any other value, such as
                    // "4000", sends onError.
                    when(result.resultStatus) {
                        "9000" -> RnHelper.emitEvent(this, "alipayAuth", RnHelper.generateJson("onSuccess", result.result))
                        "6001" -> RnHelper.emitEvent(this, "alipayAuth", RnHelper.generateJson("onCancel", result.resultStatus))
                        else -> {
                            // Only the error case sends both result and status, so JS can see why
                            // the call failed.
                            val json = JSONObject()
                            json["result"] = result.result
                            json["resultStatus"] = result.resultStatus
                            RnHelper.emitEvent(this, "alipayAuth", RnHelper.generateJson("onError", json))
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the last dialog opened; each openAuthView call replaces it, and the show* methods
     * below act on this one.
     */
    private var authDialog: AuthDialog? = null
    @ReactMethod
    fun openAuthView(dialogType: Int, isForce: Boolean) {
        // Set before the UI task is posted, so the SDK already holds this activity when the dialog
        // is built.
        BJMGFSdk.getDefault().activity = currentActivity
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {
                // Built inside the UI-thread task because a dialog has to be created and shown on
                // the main thread.
                authDialog = AuthDialog(currentActivity, currentActivity!!, dialogType, isForce)
                authDialog?.show()
            }
        }, ThreadToken.UI)
    }

    @ReactMethod
    fun showSuccess(authMessage: String?) {
        // Stored before the success view is shown, so the view can read the new message.
        Utils.getInstance().authMessage = authMessage
        authDialog?.authView?.showSuccess()
    }

    @ReactMethod
    fun showError(message: String?, errorCode: Int) {
        authDialog?.authView?.showError(message, errorCode)
    }

    @ReactMethod
    fun showNetExceptionView() {
        authDialog?.authView?.showNetExceptionView()
    }

    @ReactMethod
    fun setChargeInfo(chargeInfo: String) {
        LogProxy.i(TAG, "chargeInfo = $chargeInfo")
        // The JSON string becomes a ChargeInfo, and the parsed object replaces whatever Utils held
        // before.
        val info = JSON.parseObject(chargeInfo, ChargeInfo::class.java)
        LogProxy.i(TAG, "info = $info")
        Utils.getInstance().chargeInfo = info
    }

    @ReactMethod
    fun setGameAuthWarnType(type: String) {
        // Empty input and non-numeric input both end up as 0; for example "2" sets 2, while "" or
        // "abc" sets 0.
        try {
            if(!TextUtils.isEmpty(type)) {
                BJMGFSDKTools.getInstance().setGameAuthWarnType(Integer.parseInt(type))
            }else {
                BJMGFSDKTools.getInstance().setGameAuthWarnType(0)
            }
        }catch (e: Exception) {
            e.printStackTrace()
            BJMGFSDKTools.getInstance().setGameAuthWarnType(0)
        }
    }

    @ReactMethod
    fun isInstalledAlipay(promise: Promise) {
        // Resolves true or false according to whether the app with this package name is installed
        // on the device.
        promise.resolve(Utility.isAppInstall(currentActivity, "com.eg.android.AlipayGphone"))
    }

    @ReactMethod
    fun callAliPayAuth(authInfo: String) {
        // authV2 blocks until the user finishes, so it runs on its own thread and not on the
        // bridge or UI thread.
        val runnable = Runnable {
            //构造AuthTask 对象
            val authTask = AuthTask(ProxyPool.instance.context as Activity)
            //调用授权接口，获取授权结果
            val result = authTask.authV2(authInfo, true)
            // The raw result map travels in msg.obj, and the handler casts it back to a Map.
            val msg = Message()
            msg.what = SDK_LOGIN_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // A new thread is started for each call, so parallel calls run at the same time and each
        // one posts its own event.
        Thread(runnable).start()
    }

    override fun getName(): String {
        return "RnSdkAuthModule"
    }
}
