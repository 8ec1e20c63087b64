/*
 * Hosts a web page in an activity whose title and URL arrive as intent extras, started through
 * navToActivity. onCreate first lets the window extend into a display cutout, then inflates the
 * layout by resource name and reads the reporting switch before wiring the views, so isNotReport
 * is settled before initView may log the page-open event. An animated loading image covers the
 * page until the WebView passes 80 percent progress; at that point the VIP-auth flag is stored and
 * the dock is notified. Lifecycle callbacks are forwarded to the WebView, and Back reports, tells
 * the React side and refreshes VIP state before closing.
 */
package com.dratetor.react.component.sdk.cn.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId
import com.zaltador.bjsdk_mainland_new.widget.FTWebview
import com.zaltador.collect.tools.AcquisitionTools
import com.facebook.react.ReactInstanceManager
import com.jalvivel.foundation.tools.BaseSdkTools
import com.jalvivel.foundation.utils.BaseDomainUtility
import com.jalvivel.foundation.utils.ReflectUtils
import com.jalvivel.foundation.utils.SpUtil
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.protocol.function.react.ReactHelperProtocol

import org.json.JSONObject

/**
 * Description: 竖向Activity webview 容器<br>
 */

class PortraitWebViewActivity : Activity() {


    private lateinit var webview: FTWebview
    private lateinit var imgLoading: ImageView
    /**
     * Starts as true, so if getEventNotReportValue fails no click events are collected.
     */
    private var isNotReport: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Short-edge cutout mode is applied only when the device config declares a cutout and the
        // API level is P or higher, where this attribute exists.
        if (hasDisplayCutout() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        setContentView(ReflectResourceId.getLayoutId(this, "bjmgf_sdk_guardianshipofparent_view"))
        getEventNotReportValue()
        initView()
    }

    private fun initView() {
        val context = this
        if (!isNotReport) {
            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_member_page", "", "")
        }
        context.findViewById<View>(ReflectResourceId.getViewId(context, "ft_foundation_sdk_finish")).visibility = View.GONE
        (context.findViewById<View>(ReflectResourceId.getViewId(context, "ft_foundation_sdk_float_account_manager_titleTextViewId")) as TextView).text = intent.getStringExtra(EXTRA_TITLE)
        context.findViewById<View>(ReflectResourceId.getViewId(context, "ft_foundation_sdk_float_account_manager_backLlId"))
                .setOnClickListener { onBackPressed() }

        imgLoading = (context.findViewById<View>(ReflectResourceId.getViewId(this, "bjmgf_sdk_webview_loading")) as ImageView)
        (imgLoading.drawable as AnimationDrawable).start()

        webview = context.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_grandshipwebview"))
        webview.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // This runs on every progress update above 80, so the flag write and dock
                // notification can repeat within one load; the key joins vipauthstate with the
                // current uid, giving "vipauthstatenull" when no passport is set.
                if (newProgress > 80) {
                    imgLoading.visibility = View.GONE
                    view.visibility = View.VISIBLE
                    SpUtil.setStringValue(applicationContext, "vipauthstate" + BaseSdkTools.getInstance().currentPassPort?.uid, "1")
                    BJMGFSdk.getDefault().dockManager.dock.notifyVip(false)
                }
            }
        }
        val url = intent.getStringExtra(EXTRA_URL)
        // Without a URL extra nothing loads and the loading image stays visible, since only
        // onProgressChanged hides it.
        url ?: return
        webview.loadUrl(url)
    }

    private fun hasDisplayCutout(): Boolean {
        try {
            // Reads the framework's built-in cutout config string; a missing resource (id 0), an
            // empty value or any exception all count as no cutout.
            val resourceId = this.resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android")
            val result = if (resourceId > 0) {
                this.resources.getString(resourceId)
            } else {
                null
            }
            return !(result == null || TextUtils.isEmpty(result))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun getEventNotReportValue() {
        try {
            // Calls getDomainJsonStr reflectively with this activity; a result that is not a
            // JSONObject, a missing key or any other exception lands in the catch and leaves
            // isNotReport at true.
            val json = ReflectUtils.reflect(BaseDomainUtility.getInstance()).method("getDomainJsonStr", this).get() as JSONObject
            val eventNotReport: String = json.getString("event_not_report") ?: ""
            // Reporting is off when the value contains this project's appId or equals "1"; for
            // example "1" turns it off whatever the appId.
            isNotReport = eventNotReport.contains(ProxyPool.getInstance().projectInfo.appId) || eventNotReport == "1"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the WebView's own state is saved here; onCreate does not restore it and loads the
        // intent URL again.
        webview.saveState(outState)
    }

    override fun onStop() {
        super.onStop()
        webview.stopLoading()
    }

    override fun onPause() {
        super.onPause()
        webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        webview.onResume()
    }

    override fun onDestroy() {
        // The WebView is torn down before the base class finishes destruction.
        webview.destroy()
        super.onDestroy()
    }


    override fun onBackPressed() {
        if (!isNotReport) {
            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(this, "bjmgf_sdk_dock_member_page", "bjmgf_sdk_back", "")
        }
        // A null canonical name falls back to an empty key; the as? cast yields null when no
        // matching React helper is registered, and then the close event is skipped.
        val protocol = ComponentPool.getInstance().getComponent(ReactHelperProtocol::class.java.canonicalName ?: "") as? ReactHelperProtocol
        if (protocol != null) {
            RnHelper.emitEvent(protocol.reactInstanceManager as ReactInstanceManager, "onPortraitWebViewClose", "")
        }
        // VIP state is refreshed against the SDK's main activity rather than this one, before the
        // base handler finishes this activity.
        BJMGFSDKTools.getInstance().refreshVipState(BJMGFSdk.getDefault().activity)
        super.onBackPressed()
    }

    companion object {

        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        /**
         * Puts title and URL under the private keys that initView reads back, and starts this
         * activity from the caller's activity.
         */
        fun navToActivity(activity: Activity, title: String, url: String) {
            val intent = Intent(activity, PortraitWebViewActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            activity.startActivity(intent)
        }
    }
}
