/*
 * Lets JS create, open, hide, close and remove the SDK's floating dock. Each call is posted to the
 * UI thread through ThreadExecutors, because the dock is a view. createDock must come first, since
 * the other methods act on the dock that BJMGFSdk's dockManager holds.
 */
package com.dratetor.react.component.sdk.cn

import android.app.Activity

import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dratetor.event.task.ExecRunnable
import com.dratetor.event.task.ThreadExecutors
import com.dratetor.event.task.ThreadToken
import com.dratetor.router.pool.ProxyPool

@ReactModule(name = "RnSdkDockModule")
class RnSdkDockModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun createDock(isCurrUserStatusOnLine: Boolean) {
        // When the bridge has no current activity, the proxy pool context is cast to Activity and
        // used in its place.
        val currentActivity = currentActivity ?: ProxyPool.instance.context as Activity
        // Set right away, before the UI task runs, so the SDK already refers to the same activity
        // the dock is built on.
        BJMGFSdk.getDefault().activity = currentActivity
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {
                // The dock is always created; the flag only decides whether it starts open
                // (online) or closed (offline).
                BJMGFSdk.getDefault().dockManager.apply {
                    createDock(currentActivity, currentActivity)
                    if(isCurrUserStatusOnLine) {
                        openDock()
                    }else {
                        closeDock()
                    }
                }
            }
        }, ThreadToken.UI)
    }

    @ReactMethod
    fun openDock() {
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {
                BJMGFSdk.getDefault().dockManager.openDock()
            }
        }, ThreadToken.UI)
    }

    @ReactMethod
    fun hideDock() {
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {
                BJMGFSdk.getDefault().dockManager.hideDock()
            }
        }, ThreadToken.UI)
    }

    @ReactMethod
    fun closeDock() {
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {
                BJMGFSdk.getDefault().dockManager.closeDock()
            }
        }, ThreadToken.UI)
    }

    @ReactMethod
    fun removeDock() {
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {
                BJMGFSdk.getDefault().dockManager.removeDock()
            }
        }, ThreadToken.UI)
    }

    @ReactMethod
    fun resetBindEmail() {
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {

            }
        }, ThreadToken.UI)
    }

    override fun getName(): String {
        return "RnSdkDockModule"
    }
}
