package com.dratetor.react.component

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zaltador.collect.tools.AcquisitionTools
import com.jalvivel.foundation.utils.BaseDomainUtility
import com.obbedex.ft_logger.LogProxy
import com.dratetor.react.component.hwypay.R
import com.dratetor.react.component.utils.FtSDKTools
import com.dratetor.router.pool.ComponentPool

class WechatH5PayAct : Activity() {
    private val TAG = WechatH5PayAct::class.java.canonicalName

    /**
     * This is set in onCreate; a missing extra becomes the string "null" because toString is
     * called on the nullable value.
     */
    var sdkPaymentOrderNo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, which follows it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ft_payment_sdk_wechath5pay_webview)
        // 1.获取微信H5支付的url 和退出时所需要的订单号
        val url = intent.getStringExtra("url")
        sdkPaymentOrderNo = (intent.getStringExtra("orderNo")).toString()
        val paymentDomain =
            BaseDomainUtility.getInstance().getWechatH5PayReferer(this)
        LogProxy.d(TAG, "referer:$paymentDomain" + "url:$url" + ",orderNo:$sdkPaymentOrderNo")

        // 加referer
        val extraHeaders: MutableMap<String, String> = LinkedHashMap()
        // The payment page request carries the domain from BaseDomainUtility as its Referer.
        extraHeaders["Referer"] = paymentDomain
        // 显示支付页面
        val webView = findViewById<View>(R.id.ft_payment_sdk_wechath5_webview) as WebView

        webView.settings.javaScriptEnabled = true
        // 1.1 在4.4.3和4.4.4上以referer为baseURL，通过脚本跳转
        if (Build.VERSION.RELEASE == "4.4.3" || Build.VERSION.RELEASE == "4.4.4") {
            webView.loadDataWithBaseURL(
                paymentDomain,
                "<script>window.location.href=\"$url\";</script>",
                "text/html",
                "utf-8",
                null
            )
        } else {
            // A missing url extra is passed as the string "null".
            webView.loadUrl(url.toString(), extraHeaders)
        }
        // 2. 微信支付开始
        AcquisitionTools.getInstance().collectRechargeBehavior(this, "zhifu", "3",
            "$sdkPaymentOrderNo,weChatH5Pay")
        webView.webViewClient = object : WebViewClient() {
            // WebView calls this overload below API 24. It launches WeChat only while
            // firstCallWechat is empty, then stores the url so repeated pay links don't launch it
            // again.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogProxy.d(TAG, "shouldwebview url:$url")
                if (url.startsWith("weixin://wap/pay?")) {
                    // 截取微信H5 url
                    if (TextUtils.isEmpty(FtSDKTools.getInstance().firstCallWechat)) {
                        LogProxy.d(
                            TAG,
                            "scheme," + FtSDKTools.getInstance().firstCallWechat
                        )
                        FtSDKTools.getInstance().firstCallWechat = url
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            startActivityForResult(intent, 13279)
                            // This flag is set only after startActivityForResult returns without
                            // throwing.
                            FtSDKTools.getInstance().isLoadH5Activity = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // 1.2 在4.4.3和4.4.4上仅首次以referer为baseURL，通过脚本跳转
                    if (Build.VERSION.RELEASE == "4.4.3" || Build.VERSION.RELEASE == "4.4.4") {
                        if (FtSDKTools.getInstance().firstVisitWXH5PayUrl) {
                            view.loadDataWithBaseURL(
                                paymentDomain,
                                "<script>window.location.href=\"$url\";</script>",
                                "text/html",
                                "utf-8",
                                null
                            )
                            FtSDKTools.getInstance().firstVisitWXH5PayUrl = false
                        }
                        // Returning false lets the WebView load this url itself once the first
                        // redirect has been done.
                        return false
                    }
                    // Other releases reload each non-WeChat link themselves so the Referer header
                    // is sent again, and returning true stops the default load.
                    view.loadUrl(url, extraHeaders)
                }

                return true
            }

            // API 24 and later call this overload, which has no first-call guard, so every pay
            // link starts WeChat.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                LogProxy.d(TAG, "shouldwebview url:" + request.url)
                if (url.startsWith("weixin://wap/pay?")) {
                    // 截取微信H5 url
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.data = Uri.parse(url)
                        startActivityForResult(intent, 13279)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    view.loadUrl(url, extraHeaders)
                }

                return true
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Any certificate error cancels the load.
                handler.cancel()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Neither requestCode nor resultCode is checked, so any returning activity ends the
        // payment page.
        AcquisitionTools.getInstance().collectRechargeBehavior(applicationContext, "zhifu", "4",
            "$sdkPaymentOrderNo,weChatH5Pay")
        // These resets let the next payment launch WeChat and redirect again from the start.
        FtSDKTools.getInstance().isLoadH5Activity = false
        FtSDKTools.getInstance().firstCallWechat = ""
        FtSDKTools.getInstance().firstVisitWXH5PayUrl = true
        LogProxy.d(TAG, "requestCode:" + requestCode + ",resultcode:" + resultCode)
        ComponentPool.instance.getComponent(RnHwyPaymentComponent::class.java.canonicalName ?: "").let {
            (it as? RnHwyPaymentComponent)?.emitEvent()
        }
        finish()
    }
}
