/*
 * Shows a URL in a WebView below a title bar built in code. onCreate reads the URL, orientation,
 * bar color and back-key flag from the intent extras set by FTWebviewHelper, fills the title from
 * the loaded page, and loads the URL. Back steps through the page history before closing, unless
 * disabled by the flag. onDestroy runs the close callback stored in FTWebviewHelper and clears it.
 */
package com.obbedex.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.obbedex.ft_logger.LogProxy

/**
 * 内置浏览器页面：顶部标题栏（主题色、标题、关闭），下面是 WebView
 */
class FTWebviewActivity : Activity() {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_ORIENTATION = "orientation"
        const val EXTRA_THEME_COLOR = "themeColor"
        const val EXTRA_CAN_BACK = "canBack"
        private const val TAG = "FTWebviewActivity"
    }

    lateinit var webView: WebView
    private var canBack = true

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the activity keeps its current requested orientation.
        requestedOrientation = intent.getIntExtra(EXTRA_ORIENTATION, requestedOrientation)
        canBack = intent.getBooleanExtra(EXTRA_CAN_BACK, true)
        // A missing URL loads an empty string.
        val url = intent.getStringExtra(EXTRA_URL) ?: ""

        val title = TextView(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(Color.WHITE)
        }
        val close = TextView(this).apply {
            text = "关闭"
            setTextColor(Color.WHITE)
            setOnClickListener { finish() }
        }
        val bar = LinearLayout(this).apply {
            setPadding(24, 16, 24, 16)
            try {
                // A missing or unparseable color, such as null or "blue-ish", makes parseColor
                // throw, and the bar falls back to dark gray.
                setBackgroundColor(Color.parseColor(intent.getStringExtra(EXTRA_THEME_COLOR)))
            } catch (e: Exception) {
                setBackgroundColor(Color.DKGRAY)
            }
            addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(close)
        }
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // The title updates each time a page finishes loading, in-page navigation
                    // included.
                    title.text = view.title ?: ""
                }
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            // Height 0 with weight 1 gives the WebView all the height below the bar.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        LogProxy.d(TAG, "open $url")
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // 返回键不可用时只能点关闭
        if (!canBack) return
        // Steps back through page history first, and finishes the activity only when no history
        // remains.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
        val onClose = FTWebviewHelper.onClose
        // The callback is cleared before it runs, so it fires once per close, and a callback that
        // opens another page can store a new one without it being wiped.
        FTWebviewHelper.onClose = null
        onClose?.invoke()
    }
}
