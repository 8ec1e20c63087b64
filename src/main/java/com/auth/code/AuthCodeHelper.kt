/*
 * Shows a full-screen, cancelable dialog that holds a web view with a bundled HTML page, then
 * passes the page an app key and scene and reports its results to an AuthCodeListener.
 * initAuthCode does its UI work on the UI thread through ThreadExecutors. It first releases any
 * earlier dialog, then inflates the layout, adds javaScriptBridge as "jsBridge" and calls the
 * page's init once loading completes. The page answers through JavaScriptBridge into
 * javaScriptCallback, and only "normal" results reach secondVerify. The dialog, view and web view
 * fields are shared between initAuthCode, closeVerify and releaseVerify.
 */
package com.auth.code

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.jalvivel.foundation.utils.ReflectResourcer
import com.dratetor.event.task.ExecRunnable
import com.dratetor.event.task.ThreadExecutors
import com.dratetor.event.task.ThreadToken
import com.dratetor.react.component.verity.R
import com.dratetor.router.internal.Debugger

/**
 * A single instance is reached through INSTANCE, because the constructor is private.
 */
class AuthCodeHelper private constructor() : JavaScriptBridgeListener {

    private var authDialog: Dialog? = null
    private var authView: View? = null
    private var customWebView: CustomWebView? = null
    /**
     * Replaced on each initAuthCode call, so only the newest caller gets results.
     */
    private var listener: AuthCodeListener? = null
    val javaScriptBridge: JavaScriptBridge

    /**
     * The bridge is made once and reused by every new web view, and it always reports back to this
     * helper.
     */
    init {
        javaScriptBridge = JavaScriptBridge()
        javaScriptBridge.setJavaScriptListener(this)
    }

    companion object {
        val INSTANCE by lazy { AuthCodeHelper() }
        /**
         * Resolved by name at runtime through ReflectResourcer rather than through R.
         */
        const val VERITY_BG_IMAGE = "node_modules_androidsdkreactnative_hwypluginrequestverity_src_res_image_sdk_verity_bg"
    }

    fun initAuthCode(context: Context, appKey: String, scene: String, listener: AuthCodeListener) {
        // Set before the UI task runs, so the catch below and later bridge callbacks use this
        // listener.
        this.listener = listener
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {
                // Cancels any dialog from an earlier call and destroys its web view before a new
                // one is built.
                releaseVerify()
                try {
                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val view = inflater.inflate(R.layout.auth_code_layout, null)

                    view.findViewById<ImageView>(R.id.img).setImageResource(ReflectResourcer.getDrawableId(context, VERITY_BG_IMAGE))

                    customWebView = view.findViewById<CustomWebView>(R.id.mWebView).apply {
                        addJavascriptInterface(javaScriptBridge, "jsBridge")
                        load("file:///android_asset/alibaba_traceless.html", object : CustomWebView.LoadListener {
                            override fun complete() {
                                Debugger.info("html加载完成")
                                // Runs only after the page has loaded, so init exists when it is
                                // called. this@apply is the CustomWebView itself.
                                javaScriptBridge.initHtmlJavaScript(this@apply, appKey, scene)
                            }
                        })
                    }

                    val dialog = Dialog(context, R.style.authDialogStyle)
                    dialog.setContentView(view)
                    dialog.setCancelable(true)
                    dialog.show()
                    setWidthAndHeight(dialog)
                    AuthUtil.setWindowStyle(dialog.window)

                    // Stored only after a successful show.
                    authDialog = dialog
                    authView = view
                } catch (throwable: Exception) {
                    // On an exception the dialog and view fields stay unassigned, and the caller
                    // gets error instead of a dialog.
                    listener.error("加载验证码布局异常，" + throwable.message)
                }

            }
        }, ThreadToken.UI)
    }

    //设置弹窗的高和宽
    private fun setWidthAndHeight(authDialog: Dialog) {
        val dialogWindow = authDialog.window
        val lp = dialogWindow!!.attributes
        // -1 is the MATCH_PARENT value in window layout params, so the dialog fills both
        // dimensions.
        lp.height = -1
        lp.width = -1
        authDialog.onWindowAttributesChanged(lp)
    }

    /**
     * Cancels on the UI thread and releases the stored dialog, view and web view.
     */
    fun closeVerify() {
        ThreadExecutors.run(object : ExecRunnable() {
            override fun execute() {
                releaseVerify()
            }
        }, ThreadToken.UI)
    }

    private fun releaseVerify() {
        // Null fields are skipped, so repeated calls change nothing more.
        if (authDialog?.isShowing == true) authDialog?.cancel()
        customWebView?.destroy()
        customWebView = null
        authDialog = null
        authView = null
    }

    /**
     * Called from the bridge on the web view's JavaScript thread, not the UI thread. Load and Log
     * are only logged.
     */
    override fun javaScriptCallback(listenerType: JavaScriptBridgeListener.ListenerType, status: String, msg: String) {
        when (listenerType) {
            JavaScriptBridgeListener.ListenerType.Load -> {
                Debugger.info("初始化Alibaba验证码模块结束。")
            }
            JavaScriptBridgeListener.ListenerType.Normal -> {
                listener?.secondVerify(status, msg)
            }
            JavaScriptBridgeListener.ListenerType.Log -> {
                Debugger.info(msg)
            }
        }
    }

}
