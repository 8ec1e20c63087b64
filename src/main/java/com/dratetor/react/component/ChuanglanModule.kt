/*
 * Bridges JavaScript to the one-key login SDK. Each action method posts its SDK call through
 * ThreadExecutors with ThreadToken.UI and returns immediately. The SDK callback's code and message
 * become a status/msg map, which is emitted as a named event through the ReactInstanceManager from
 * reactHelperProtocol. JavaScript must listen for chuanglanInitResult, chuanglanPhoneInfoResult
 * and chuanglanLoginAuthResult to get these results. Only getOperatorType answers directly,
 * through a promise.
 */
package com.dratetor.react.component

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.dratetor.event.task.ExecRunnable
import com.dratetor.event.task.ThreadExecutors
import com.dratetor.event.task.ThreadToken
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.process.inject
import com.dratetor.router.protocol.function.react.ReactHelperProtocol

class ChuanglanModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    private var reactHelperProtocol: ReactHelperProtocol? = null

    init {
        inject(this)
    }

    // 设置是否打印日志
    @ReactMethod
    fun setDebug() {
        // The flag is always true here, so this call can only switch logging on.
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {
                OneKeyLoginManager.getInstance().setDebug(true)
            }
        }, ThreadToken.UI)
    }

    // 初始化 appId 应用ID，由闪验SDK提供
    @ReactMethod
    fun init(appId: String) {
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {
                // The pre-login timeout is set before init on every call, using the fixed value 8.
                OneKeyLoginManager.getInstance().setTimeOutForPreLogin(8)
                // If reactHelperProtocol is null or its manager is not a ReactInstanceManager, the
                // callback result is silently dropped and JavaScript never hears back.
                OneKeyLoginManager.getInstance().init(reactApplicationContext, appId) { i, s ->
                    (reactHelperProtocol?.reactInstanceManager as? ReactInstanceManager)?.let { instance ->
                        val params = Arguments.createMap().also {
                            it.putInt("status", i)
                            it.putString("msg", s)
                        }
                        RnHelper.emitEvent(instance, "chuanglanInitResult", params)
                    }
                }
            }
        }, ThreadToken.UI)
    }

    //获取手机号码信息
    @ReactMethod
    fun getPhoneInfo() {
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {
                // The result arrives asynchronously in this callback and goes to JavaScript as
                // chuanglanPhoneInfoResult, not as a return value.
                OneKeyLoginManager.getInstance().getPhoneInfo { i, s ->
                    (reactHelperProtocol?.reactInstanceManager as? ReactInstanceManager)?.let { instance ->
                        val params = Arguments.createMap().also {
                            it.putInt("status", i)
                            it.putString("msg", s)
                        }
                        RnHelper.emitEvent(instance, "chuanglanPhoneInfoResult", params)
                    }
                }
            }
        }, ThreadToken.UI)
    }

    //拉起授权页
    @ReactMethod
    fun loginAuth() {
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {
                // The outcome of the authorization page is delivered the same way, as
                // chuanglanLoginAuthResult carrying the status and msg fields.
                OneKeyLoginManager.getInstance().loginAuth { i, s ->
                    (reactHelperProtocol?.reactInstanceManager as? ReactInstanceManager)?.let { instance ->
                        val params = Arguments.createMap().also {
                            it.putInt("status", i)
                            it.putString("msg", s)
                        }
                        RnHelper.emitEvent(instance, "chuanglanLoginAuthResult", params)
                    }
                }
            }
        }, ThreadToken.UI)
    }

    // 获取当前运营商类型
    @ReactMethod
    fun getOperatorType(promise: Promise) {
        // Unlike the other methods, this is not posted through ThreadExecutors; the SDK is queried
        // on the calling thread and the promise is resolved with its result.
        promise.resolve(OneKeyLoginManager.getInstance().getOperatorType(reactApplicationContext))
    }

    /**
     * JavaScript uses this name to look up the module.
     */
    override fun getName() = "ChuanglanModule"
}
