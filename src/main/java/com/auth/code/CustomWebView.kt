/*
 * A WebView whose load turns on JavaScript and DOM storage, installs a client that reports
 * finished pages, then starts loading the URL.
 */
package com.auth.code

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 验证码页面的 WebView：开启 JS，页面加载完成后回调 LoadListener.complete()
 */
class CustomWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    interface LoadListener {
        fun complete()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun load(url: String, listener: LoadListener) {
        // Set before loadUrl so the first page already runs with them.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Replaces any earlier client; complete is called each time a page in this view finishes,
        // not just the first.
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                listener.complete()
            }
        }
        loadUrl(url)
    }
}
