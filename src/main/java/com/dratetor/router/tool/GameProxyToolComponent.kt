package com.dratetor.router.tool

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.internal.Debugger
import com.unity3d.player.UnityPlayer
import sdk.proxy.protocol.GameProxyToolProtocol
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

/**
 * Hands the SDK's results to the game. A Unity game gets each event as JSON through
 * UnitySendMessage(SDKProxyManager, OnMsgFromSDKProxy); any other engine's host listens here
 * (gameListener) and every message is kept, in order, for the host to read.
 */
class GameProxyToolComponent : ServiceComponent(), GameProxyToolProtocol {

    /** One message the game got: the event and its payload as text. */
    data class GameMessage(val eventName: String, val data: String) {
        override fun toString(): String = "$eventName: $data"
    }

    /** The game host's side of onProxyToGame. */
    fun interface GameListener {
        fun onMessage(eventName: String, data: String)
    }

    companion object {
        const val UNITY_OBJECT = "SDKProxyManager"
        const val UNITY_METHOD = "OnMsgFromSDKProxy"
        private const val TAG = "GameProxyTool"
    }

    val messages: MutableList<GameMessage> = CopyOnWriteArrayList()

    @Volatile
    var gameListener: GameListener? = null

    override fun createEvent(eventName: String, data: Any?): Any {
        return JSONObject().apply {
            put("eventName", eventName)
            put("data", data ?: "")
        }
    }

    override fun createEventWithSuccess(eventName: String, data: Any?): Any = createEventWithSuccess(eventName, data, "")

    override fun createEventWithSuccess(eventName: String, data: Any?, msg: String?): Any = result(eventName, data, msg, true)

    override fun createEventWithFail(eventName: String, data: Any?): Any = createEventWithFail(eventName, data, "")

    override fun createEventWithFail(eventName: String, data: Any?, msg: String?): Any = result(eventName, data, msg, false)

    private fun result(eventName: String, data: Any?, msg: String?, success: Boolean): JSONObject {
        return JSONObject().apply {
            put("eventName", eventName)
            put("result", if (success) "success" else "fail")
            put("data", data ?: "")
            put("msg", msg ?: "")
        }
    }

    override fun callUnity(message: String) {
        Debugger.info(TAG, "callUnity $message")
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, UNITY_METHOD, message)
        messages.add(GameMessage(UNITY_METHOD, message))
    }

    override fun onProxyToGame(eventName: String, data: Any?) {
        val text = when (data) {
            null -> ""
            is String -> data
            is Map<*, *>, is Collection<*> -> JSON.toJSONString(data)
            else -> data.toString()
        }
        Debugger.info(TAG, "onProxyToGame $eventName $text")
        messages.add(GameMessage(eventName, text))
        gameListener?.onMessage(eventName, text)
    }

    /** Like onProxyToGame, but a listener that throws does not reach the caller. */
    override fun onProxyToGameSafe(eventName: String, data: Any?) {
        try {
            onProxyToGame(eventName, data)
        } catch (e: Throwable) {
            Debugger.info(TAG, "onProxyToGameSafe $eventName failed: $e")
        }
    }

    /** Calls the engine's static method by reflection; when the engine class is absent, nothing runs. */
    override fun onProxyToEngine(className: String, methodName: String, types: Array<KClass<*>>, vararg args: Any?) {
        try {
            val engine = Class.forName(className)
            val javaTypes = types.map { it.javaPrimitiveType ?: it.java }.toTypedArray()
            engine.getMethod(methodName, *javaTypes).invoke(null, *args)
        } catch (e: ClassNotFoundException) {
            Debugger.info(TAG, "no engine $className for $methodName")
        } catch (e: ReflectiveOperationException) {
            Debugger.info(TAG, "onProxyToEngine $className.$methodName failed: $e")
        }
    }
}
