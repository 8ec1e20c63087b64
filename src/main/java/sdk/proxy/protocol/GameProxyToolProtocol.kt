package sdk.proxy.protocol

import kotlin.reflect.KClass

/**
 * How the SDK's results reach the game: events are built as JSON (createEvent*), then sent to a Unity
 * game (callUnity), to the game host (onProxyToGame) or to a static method of the engine (onProxyToEngine).
 */
interface GameProxyToolProtocol {

    fun createEvent(eventName: String, data: Any?): Any

    fun createEventWithSuccess(eventName: String, data: Any?): Any

    fun createEventWithSuccess(eventName: String, data: Any?, msg: String?): Any

    fun createEventWithFail(eventName: String, data: Any?): Any

    fun createEventWithFail(eventName: String, data: Any?, msg: String?): Any

    fun callUnity(message: String)

    fun onProxyToGame(eventName: String, data: Any?)

    fun onProxyToGameSafe(eventName: String, data: Any?)

    fun onProxyToEngine(className: String, methodName: String, types: Array<KClass<*>>, vararg args: Any?)
}
