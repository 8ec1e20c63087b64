/*
 * Connects a rewarded-video ad helper to React Native. beforeOnCreate creates TobidHelper and
 * initializes it with the "appId" component parameter. Each show request loads a rewarded video
 * and turns the helper's two callbacks into events emitted under TAG. Each event carries a map
 * whose eventData is a JSON string holding the callbackId. mHelper is lateinit, so beforeOnCreate
 * must run before any show request or onDestroy.
 */
package com.dratetor.react.component

import android.util.Log
import bjm.fastjson.JSONObject
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.protocol.function.react.ReactHelperProtocol
import com.dratetor.router.utils.Params

class RnTobidComponent : ExtendServiceComponent(), ReactBundleProtocol {
    private val TAG = "Tobid"
    private lateinit var mHelper: TobidHelper;

    override fun beforeOnCreate(params: Params) {
        mHelper = TobidHelper()
        mHelper.initTTAdSdk(getContext(), getComponentParams("appId"))
    }

    /**
     * Reads adUnitId and callbackId from the params and delegates. The callbackId is echoed back
     * in every emitted event so the JS side can match the response to its request.
     */
    fun doShowADRewardedVideo(params: Params) {
        Log.i(TAG, "doShowADRewardedVideo from third channel, params = $params")
        showADRewardedVideo(
            params.getString("adUnitId"),
            params.getString("callbackId")
        )
    }


    fun showADRewardedVideo(adUnitId: String, callbackId: String) {
        mHelper.loadRewardVideoAd(getActivity(), adUnitId, callbackId, object: RewardVideoCallback {
            override fun onRewardVideo(errorType : String?) {
                // A null errorType becomes the empty string, which onRewardedVideoCallback treats
                // as a successful reward. Any non-empty value is reported as a failure.
                onRewardedVideoCallback(errorType ?: "", callbackId)
            }

            override fun onVideoShowSuccess() {
                onShowVideoSuccessCallback(callbackId)
            }
        })
    }

    private fun onShowVideoSuccessCallback(callbackId: String) {
        Log.i(TAG, "onShowVideoSuccessCallback callbackId = $callbackId")
        // An empty callbackId suppresses the event entirely, so the caller receives nothing for
        // that request.
        if (callbackId.isEmpty()) return

        val resultJson = JSONObject()
        resultJson.put("callbackId", callbackId)
        // The React helper is looked up on every call. If it is not registered or is not a
        // ReactHelperProtocol, the method returns without emitting anything.
        val componentHelper = ComponentPool.getInstance().getComponent(ReactHelperProtocol::class.java.canonicalName ?: "") as? ReactHelperProtocol
            ?: return
        RnHelper.emitEvent(
            componentHelper.reactInstanceManager as ReactInstanceManager,
            TAG, getWritableMap("SHOW_VIDEO_SUCCESS", resultJson.toString())
        )
    }

    private fun onRewardedVideoCallback(errorType: String, callbackId: String) {
        Log.i(TAG, "onRewardedVideoCallback errorType = $errorType; callbackId = $callbackId")
        if (callbackId.isEmpty()) return

        val resultJson = JSONObject()
        resultJson.put("callbackId", callbackId)
        // Worked case: errorType "" with callbackId "7" emits REWARD_VIDEO_SUCCESS with
        // {"callbackId":"7"}. A non-empty errorType emits REWARD_VIDEO_FAILED and also adds it
        // under the key "errortype".
        val event: String = if (errorType != "") {
            resultJson.put("errortype", errorType)
            "REWARD_VIDEO_FAILED"
        } else {
            "REWARD_VIDEO_SUCCESS"
        }

        val componentHelper = ComponentPool.getInstance().getComponent(ReactHelperProtocol::class.java.canonicalName ?: "") as? ReactHelperProtocol
            ?: return
        RnHelper.emitEvent(
            componentHelper.reactInstanceManager as ReactInstanceManager,
            TAG, getWritableMap(event, resultJson.toString())
        )
    }

    /**
     * eventData is already serialized JSON text rather than a nested map, so listeners must parse
     * it themselves.
     */
    private fun getWritableMap(eventName: String, eventData: String): WritableMap {
        val map = Arguments.createMap()
        map.putString("eventName", eventName)
        map.putString("eventData", eventData)
        return map
    }

    override fun onDestroy() {
        mHelper.DestroyVideoAd()
    }

    override fun getReactPackage(): TobidPackage {
        return TobidPackage()
    }

    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String {
        return "TobidComponent"
    }
}
