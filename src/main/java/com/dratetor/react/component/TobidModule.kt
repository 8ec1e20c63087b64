/*
 * Exposes one React method that shows a rewarded video ad by delegating to the RnTobidComponent
 * fetched from the component pool. The lookup runs once at construction. If it failed then, it
 * runs again on first use, so a component registered later is still found.
 */
package com.dratetor.react.component

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.process.inject
import com.dratetor.router.utils.NotFoundComponentException

/**
 * A null context throws NullPointerException here, before init runs.
 */
class TobidModule(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext!!) {

    private lateinit var nativeTobidComponent: RnTobidComponent

    init {
        inject(this)
        try {
            nativeTobidComponent = ComponentPool.instance.getComponent(RnTobidComponent::class.java.canonicalName) as RnTobidComponent
        } catch (e: NotFoundComponentException) {
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun doShowADRewardedVideo(adUnitId: String, callbackId: String) {
        // If this second lookup also fails, the call returns without showing an ad or using
        // callbackId.
        if (!::nativeTobidComponent.isInitialized) {
            try {
                nativeTobidComponent = ComponentPool.instance.getComponent(RnTobidComponent::class.java.canonicalName) as RnTobidComponent
            } catch (e: NotFoundComponentException) {
                e.printStackTrace()
                return
            }
        }
        nativeTobidComponent.showADRewardedVideo(adUnitId, callbackId)
    }

    override fun getName(): String {
        return "TobidModule"
    }

    companion object {
        private val TAG = TobidModule::class.java.simpleName
    }
}
