/*
 * Hosts one cached ReactInstanceManager for the React bundles. getReactInstanceManager builds it
 * lazily under the object lock, adding the ReactPackage of each registered ReactBundleProtocol
 * component. initApplication clears the cache and the RN SDK running flag. The lifecycle callbacks
 * forward onHostResume only once the manager exists, and controllEvent sends JSON to JS through
 * RnHelper.emitEvent.
 */
package com.dratetor.reactnative

import android.app.Activity
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.protocol.function.react.ReactHelperProtocol
import com.dratetor.router.protocol.function.react.ReactSdkProtocol
import com.dratetor.router.utils.Params
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.jalvivel.foundation.tools.BaseSdkTools
import com.obbedex.ft_logger.LogProxy

/**
 * RN 宿主组件：收集每个已注册 ReactBundleProtocol 组件的 ReactPackage，构建 ReactInstanceManager；
 * 对外提供 ReactHelperProtocol（reactInstanceManager）和 ReactSdkProtocol（SDK 自身页面的 bundle / module）
 */
class RnComponent : ExtendServiceComponent(), ReactHelperProtocol, ReactSdkProtocol {

    companion object {
        private const val TAG = "RnComponent"
    }

    override var bundleName: String = ""

    override var moduleName: String = ""

    /**
     * Volatile so that readers outside the lock, such as controllEvent and the lifecycle
     * callbacks, see the manager once it has been built.
     */
    @Volatile
    private var reactInstanceManager: ReactInstanceManager? = null

    /**
     * 第一次取用时构建：此时所有组件都已注册，每个 ReactBundleProtocol 的 package 都加入
     */
    @Synchronized
    override fun getReactInstanceManager(): ReactInstanceManager {
        // Later calls return the cached manager, so packages are collected only on the first call;
        // components registered afterwards are not added.
        reactInstanceManager?.let { return it }
        val builder = ReactInstanceManager.builder()
            .setApplication(application)
            .setCurrentActivity(activity)
        for (component in ComponentPool.getInstance().components) {
            if (component !is ReactBundleProtocol) continue
            val reactPackage = component.getReactPackage()
            // A component whose getReactPackage returns anything other than a ReactPackage is
            // skipped without error.
            if (reactPackage is ReactPackage) {
                LogProxy.d(TAG, "addPackage ${reactPackage.javaClass.name} from ${component.javaClass.name}")
                builder.addPackage(reactPackage)
            }
        }
        val manager = builder.build()
        // SDK 页面的 bundle 已设置时，JS 上下文起来即表示 RN 版 SDK 在运行
        manager.addReactInstanceEventListener {
            if (bundleName.isNotEmpty()) {
                BaseSdkTools.getInstance().setRNSdkRunning(true)
            }
        }
        reactInstanceManager = manager
        return manager
    }

    /** 应用启动时还没有 RN 实例（RN 版 SDK 也还没运行），第一次取用时才构建 */
    @Synchronized
    override fun initApplication(params: Params) {
        super.initApplication(params)
        // Clearing the cache makes the next getReactInstanceManager call build a new manager.
        reactInstanceManager = null
        BaseSdkTools.getInstance().setRNSdkRunning(false)
    }

    /** controllEvent：RN 版 SDK 原生侧的事件（HWY 应用登录、实名结果、悬浮窗入口）原样发给 JS */
    fun controllEvent(json: String) {
        // Passes the current manager, which is null until getReactInstanceManager has run.
        RnHelper.emitEvent(reactInstanceManager, "controllEvent", json)
    }

    override fun onCreate(activity: Activity, params: Params) {
        super.onCreate(activity, params)
        // Nothing is resumed until the manager has been built.
        reactInstanceManager?.onHostResume(activity)
    }

    override fun onResume() {
        super.onResume()
        // Without a current activity, onHostResume has no host to receive, so the method returns
        // early.
        val current = activity ?: return
        reactInstanceManager?.onHostResume(current)
    }
}
