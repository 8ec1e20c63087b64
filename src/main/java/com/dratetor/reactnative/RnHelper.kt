/*
 * Sends named events from native code to React Native's JavaScript side, and builds a JSON string
 * that pairs an event name with its data; the two are independent, so a caller may pass
 * generateJson's string as emitEvent's data.
 */
package com.dratetor.reactnative

import bjm.fastjson.JSONObject
import com.facebook.react.ReactInstanceManager
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.obbedex.ft_logger.LogProxy

/**
 * 向 JS 发送事件
 */
object RnHelper {

    private const val TAG = "RnHelper"

    /**
     * 通过 RCTDeviceEventEmitter 发送事件；React 上下文还未创建时事件丢弃
     * @param data WritableMap / String / Int / Boolean
     */
    @JvmStatic
    fun emitEvent(reactInstanceManager: ReactInstanceManager?, eventName: String, data: Any?) {
        val reactContext = reactInstanceManager?.currentReactContext
        // A null manager and a manager whose React context is not yet created both end here, so
        // the event is lost, not queued.
        if (reactContext == null) {
            LogProxy.e(TAG, "emitEvent $eventName: no react context")
            return
        }
        LogProxy.d(TAG, "emitEvent $eventName: $data")
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, data)
    }

    /**
     * 生成 {"eventName": eventName, "eventData": eventData} 字符串
     */
    @JvmStatic
    fun generateJson(eventName: String, eventData: Any?): String {
        val json = JSONObject()
        json["eventName"] = eventName
        json["eventData"] = eventData
        return json.toJSONString()
    }
}
