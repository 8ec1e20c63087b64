/*
 * Forwards an upload request from native code to the React Native side as an event.
 * doUploadImageCos turns its Params into a WritableMap, and sendEvent wraps that map with the
 * event name. The wrapped map is emitted on the shared "thirdChannelSendEvent" channel through the
 * React instance taken from the component pool. The component names TencentCosPackage as its React
 * package.
 */
package com.dratetor.react.component

import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.protocol.function.react.ReactHelperProtocol
import com.dratetor.router.utils.Params

class TencentCOSComponent : ExtendServiceComponent(), ReactBundleProtocol {

    fun `doUploadImageCos`(params: Params) {
        val paramsMap = params.convertParams2WritableMap()
        sendEvent("doUploadImageCos", paramsMap)
    }

    /**
     * String, Int, Double and Boolean entries keep their types, and a Float widens to double.
     * Anything else, null included, is stored as its string form, so a Long 5 becomes "5" and null
     * becomes "null".
     */
    private fun Params.convertParams2WritableMap(): WritableMap {
        val map = Arguments.createMap()
        this.maps.forEach {
            val value = it.value
            when (value) {
                is String -> map.putString(it.key, value)
                is Int -> map.putInt(it.key, value)
                is Double -> map.putDouble(it.key, value)
                is Float -> map.putDouble(it.key, value.toDouble())
                is Boolean -> map.putBoolean(it.key, value)
                else -> map.putString(it.key, "$value")
            }
        }
        return map
    }

    private fun sendEvent(eventName: String, eventData: Any? = null) {
        // If no ReactHelperProtocol component is registered, the event is dropped without error.
        val reactHelper = ComponentPool.instance.getComponent(ReactHelperProtocol::class.java.canonicalName ?: "") as? ReactHelperProtocol ?: return
        val instance = reactHelper.getReactInstanceManager() as ReactInstanceManager
        val params = Arguments.createMap()
        params.putString("eventName", eventName)
        // eventData of any other type, or null, leaves the "eventData" key out of the emitted map.
        when (eventData) {
            is String -> params.putString("eventData", eventData)
            is WritableMap -> params.putMap("eventData", eventData)
        }
        RnHelper.emitEvent(instance, "thirdChannelSendEvent", params)
    }

    override fun getReactPackage(): TencentCosPackage {
        return TencentCosPackage()
    }

    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String {
        return "TencentCOSComponent"
    }
}
