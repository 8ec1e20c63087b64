/*
 * Plugs the SDK's React views into the host app and links host lifecycle callbacks to the mainland
 * SDK. At application init it sets up the login helper and names "sdkHwyView" as both the bundle
 * and the module on the injected ReactSdkProtocol. Resume, pause and destroy reach BJMGFSdk only
 * while the RN SDK is running. It registers itself as the dock click listener in onCreate, and
 * each known dock entry becomes a "controllEvent" that is sent out through ComponentEventHelper.
 */
package com.dratetor.react.component.sdk.cn

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

import bjm.fastjson.JSONObject

import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk
import com.jalvivel.foundation.listener.OnExtraDockClickListener
import com.jalvivel.foundation.tools.BaseSdkTools
import com.dratetor.react.component.sdk.cn.hwylogin.HwyLoginHelper
import com.dratetor.react.component.sdk.cn.hwylogin.HwyLoginTools
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.helper.ComponentEventHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.process.inject
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.protocol.function.react.ReactSdkProtocol
import com.dratetor.router.utils.Params

class RnSdkComponent : ExtendServiceComponent(), ReactBundleProtocol, OnExtraDockClickListener {

    /**
     * Stays null unless inject supplies it; the safe calls in initApplication then skip the bundle
     * and module names.
     */
    private var reactSdkProtocol: ReactSdkProtocol? = null

    init {
        // Runs when the object is built, so injected fields are set before any lifecycle callback.
        inject(this)
    }

    override fun getReactPackage(): Any {
        return RnSdkPackage()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun initApplication(params: Params) {
        super.initApplication(params)
        Debugger.info("RnSdkComponent", "initApplication ")

        // Gives the login helper the application before any activity exists.
        HwyLoginHelper.getInstance()?.initApplication(application)

        reactSdkProtocol?.bundleName = "sdkHwyView"
        reactSdkProtocol?.moduleName = "sdkHwyView"
        Debugger.info("RnSdkComponent", "setModuleName|sdkHwyView")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if(activity != null) {
            // The activity's intent is replaced and then given the new extras, so dealLogin reads
            // the login data from the latest intent.
            activity?.intent = intent
            activity?.intent?.putExtras(intent)
            activity?.let {
                HwyLoginTools.getInstance()!!.dealLogin(it)
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun onCreate(activity: Activity, params: Params) {
        super.onCreate(activity, params)
        // Registered in onCreate, so dock clicks reach onClick only once an activity has been
        // created.
        BaseSdkTools.getInstance().setOnExtraDockClickListener(this)
    }

    /**
     * dock入口点击事件
     * @param type int 0-用户中心 1-客服中心 9-vip中心 12-扫码
     */
    override fun onClick(type: Int): Boolean {
        val notifyEvent = JSONObject()
        // Maps dock types to event names; for example, type 9 becomes "goToVip", while an unlisted
        // type such as 5 adds nothing.
        when(type) {
            0 -> notifyEvent["eventName"] = "goToAccountManager"
            1 -> notifyEvent["eventName"] = "goToCustomer"
            9 -> notifyEvent["eventName"] = "goToVip"
            12 -> notifyEvent["eventName"] = "goToScan"
        }
        // An empty object means the type is not handled here, so the method returns false and
        // leaves the click to others.
        if(notifyEvent.size > 0) {
            ComponentEventHelper.eventHandler("controllEvent", notifyEvent.toJSONString())
            val drawer = BJMGFSdk.getDefault().dockManager.dock.drawer
            // Clears the account notification before closing the drawer, so it is not shown again
            // when the drawer next opens.
            if(drawer.isAccountNotify) {
                drawer.notifyAccount(false)
            }
            drawer.closeDirectDrawer()
            return true
        }

        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Debugger.info("onRequestPermissionsResult", "requestCode = $requestCode")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only these three request codes go to the SDK permission handler; it runs only while an
        // activity is attached.
        if(requestCode == 3155 || requestCode == 3156 || requestCode == 3158) {
            activity?.apply {
                BaseSdkTools.getInstance().permission?.handleResult(this, requestCode, permissions, grantResults)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Guarded so that the SDK gets no lifecycle calls while the RN SDK is not running.
        if(BaseSdkTools.getInstance().isRNSdkRunning) {
            BJMGFSdk.getDefault().onResume(activity)
        }
    }

    override fun onPause() {
        super.onPause()
        if(BaseSdkTools.getInstance().isRNSdkRunning) {
            BJMGFSdk.getDefault().onPause(activity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes and then removes the dock; an exception here is printed and does not stop
        // destruction.
        try {
            if (BaseSdkTools.getInstance().isRNSdkRunning) {
                val dockManager = BJMGFSdk.getDefault().dockManager
                dockManager.closeDock()
                dockManager.removeDock()
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both overrides return null, so any bundle and module names come from the values set on
     * reactSdkProtocol.
     */
    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String? {
        return null
    }
}
