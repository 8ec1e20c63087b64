/*
 * Receives page callbacks sorted into log, load and normal kinds.
 */
package com.auth.code

interface JavaScriptBridgeListener {
    fun javaScriptCallback(listenerType: ListenerType, status: String, msg: String)

    enum class ListenerType {
        Log,
        Load,
        Normal
    }
}
