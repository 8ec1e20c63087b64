/*
 * Relays calls from the page to a listener as typed callbacks, and starts the page's init script
 * with the app key and scene.
 */
package com.auth.code

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.dratetor.router.internal.Debugger

class JavaScriptBridge {

    private var listener: JavaScriptBridgeListener? = null

    /**
     * Unknown type strings are ignored, and nothing happens until a listener is set.
     */
    @JavascriptInterface
    fun javaScriptCallback(type: String, status: String, msg: String) {
        when (type) {
            "load" -> listener?.javaScriptCallback(JavaScriptBridgeListener.ListenerType.Load, status, msg)
            "normal" -> listener?.javaScriptCallback(JavaScriptBridgeListener.ListenerType.Normal, status, msg)
            "log" -> listener?.javaScriptCallback(JavaScriptBridgeListener.ListenerType.Log, status, msg)
        }
    }

    fun initHtmlJavaScript(webView: WebView, appKey: String, scene: String) {
        // Posted to the web view's thread because loadUrl must run there, and this can be called
        // off it.
        webView.post {
            Debugger.info("开始初始化Js")
            // Both values go into single quotes, so init gets two string arguments.
            val url = String.format("javascript:init('%s','%s')", appKey, scene);
            webView.loadUrl(url)
        }
    }

    fun setJavaScriptListener(listener: JavaScriptBridgeListener) {
        this.listener = listener
    }

}
