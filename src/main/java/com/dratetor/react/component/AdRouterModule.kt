/*
 * Forwards login, registration, payment and role events from JavaScript to whichever ad service
 * components are available. Each bridge method parses its JSON argument once, hands the same
 * object to every component in adComponents, then logs the call. Nothing is returned to
 * JavaScript.
 */
package com.dratetor.react.component

import bjm.fastjson.JSON
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.dratetor.router.component.AdServiceComponent
import com.dratetor.router.internal.Debugger
import com.dratetor.router.model.ChannelInfo
import com.dratetor.router.model.PurchaseInfo
import com.dratetor.router.process.inject
import com.dratetor.router.utils.Params

class AdRouterModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Only inject(this) can set these three fields, since nothing else in this class assigns them;
     * a field still null afterwards is left out of adComponents.
     */
    private var gdtComponent: AdServiceComponent? = null

    private var ttComponent: AdServiceComponent? = null

    private var kuaiShouComponent: AdServiceComponent? = null

    /**
     * Components are kept in the order gdt, tt, kuaiShou, and every call visits them in that
     * order; if the list is empty, a call only logs.
     */
    private val adComponents = ArrayList<AdServiceComponent>()

    /**
     * This block runs after the property initializers above, so their null defaults cannot
     * overwrite injected values. The list must be filled after injection, or it would stay empty.
     */
    init {
        inject(this)
        gdtComponent?.let { adComponents.add(it) }
        ttComponent?.let { adComponents.add(it) }
        kuaiShouComponent?.let { adComponents.add(it) }
        Debugger.info("adComponents||${adComponents.size}")
    }

    @ReactMethod
    fun sdkLoginFinish(infoJson: String) {
        val info = JSON.parseObject(infoJson, ChannelInfo::class.java)
        adComponents.forEach {
            it.sdkLoginFinish(info)
        }
        Debugger.info("AdRouterModule|sdkLoginFinish|")
    }

    @ReactMethod
    fun sdkAccountRegister(infoJson: String) {
        val info = JSON.parseObject(infoJson, ChannelInfo::class.java)
        adComponents.forEach {
            it.sdkAccountRegister(info)
        }
        Debugger.info("AdRouterModule|sdkAccountRegister|")
    }

    @ReactMethod
    fun zhifuFinish(infoJson: String) {
        val info = JSON.parseObject(infoJson, PurchaseInfo::class.java)
        adComponents.forEach {
            it.zhifuFinish(info)
        }
        Debugger.info("AdRouterModule|zhifuFinish|")
    }

    @ReactMethod
    fun createRole(paramsJson: String) {
        // Role data is not mapped to a model class; the parsed JSON object is wrapped in Params
        // unchanged.
        val params = Params().also {
            it.params = JSON.parseObject(paramsJson)
        }
        adComponents.forEach {
            it.createRole(params)
        }
        Debugger.info("AdRouterModule|createRole|")
    }

    @ReactMethod
    fun levelChange(paramsJson: String) {
        val params = Params().also {
            it.params = JSON.parseObject(paramsJson)
        }
        adComponents.forEach {
            it.levelChange(params)
        }
        Debugger.info("AdRouterModule|levelChange|")
    }

    /**
     * Callable from JavaScript, but it has no effect.
     */
    @ReactMethod
    fun beforeInit(paramsJson: String) {
    }

    override fun getName() = "AdRouterModule"
}
