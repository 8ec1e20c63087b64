/*
 * A React Native module, registered as "HwyPayModule", that handles payments and a few app
 * helpers. Alipay runs on a worker thread, and its result reaches JS as an "aliPayCallback" event
 * sent from a main-looper handler. WeChat H5 and mini-program payments start an activity for
 * result and keep their promise in wxPayPromise until settleWxPay resolves it. Only one WeChat
 * promise is held at a time, and a later call replaces it. The remaining methods check for
 * installed apps, open a download URL and read the app label.
 */
package com.dratetor.react.component

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.jalvivel.foundation.utils.ReflectResourcer
import com.jalvivel.foundation.utils.StringUtility
import com.jalvivel.foundation.utils.Utility
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.protocol.function.react.ReactHelperProtocol
import kotlin.concurrent.thread

/**
 * 支付模块
 */
class HwyPaymentModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    /**
     * The helper is looked up by canonical class name, and `!!` makes module construction throw if
     * it is missing or of another type.
     */
    private val reactHelperProtocol: ReactHelperProtocol =
        (ComponentPool.getInstance().getComponent(ReactHelperProtocol::class.java.canonicalName ?: "") as? ReactHelperProtocol)!!
    /**
     * This is the `what` code shared by aliPay's posted message and the handler below.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * The handler is bound to the main looper, so the result map is converted and emitted on the
     * main thread, whichever worker produced it.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback {
        if (it.what == SDK_PAY_FLAG) {
            val alipayResult: WritableMap = Arguments.createMap()
            // Every key and value must be a String, or the casts below throw ClassCastException.
            val payResult = it.obj as HashMap<*, *>
            for ((k, v) in payResult) {
                alipayResult.putString(k as String, v as String)
            }
            // aliPay returns nothing itself, so JS learns the outcome only by listening for this
            // event.
            RnHelper.emitEvent(reactInstanceManager, "aliPayCallback", alipayResult)
        }
        // Returning false lets Handler.handleMessage also run after this callback.
        false
    })

    private var wxPayPromise: Promise? = null

    override fun getName(): String {
        return "HwyPayModule"
    }

    /**
     * This is evaluated on each access, so it always reads the helper's current instance manager.
     */
    private val reactInstanceManager: ReactInstanceManager
        get() = reactHelperProtocol.reactInstanceManager as ReactInstanceManager

    @ReactMethod
    fun aliPay(payInfo: String) {
        Debugger.info("aliPay|" + "payInfo|" + payInfo)
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and not on the
        // bridge thread.
        thread(start = true) {
            val alipay = PayTask(getCurrentActivity())
            Debugger.info("aliPay version:${alipay.version}")
            val result = alipay.payV2(payInfo, true)
            Debugger.info("aliPayRetParams|$result")
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
    }

    @ReactMethod
    fun wxPay(url: String, orderNo: String, promise: Promise) {
        try {
            // The promise is stored before launching so settleWxPay can resolve it later. With no
            // current activity, nothing starts and the promise simply stays stored.
            wxPayPromise = promise
            Debugger.info("wxPay" + "url:" + url)
            val wxH5PayIntent = Intent(this.getCurrentActivity(), WechatH5PayAct::class.java)
            wxH5PayIntent.putExtra("url", url)
            wxH5PayIntent.putExtra("orderNo", orderNo)
            val activity = getCurrentActivity()
            // This request code is distinct from the mini-program one, so activity results can
            // tell the two flows apart.
            activity?.startActivityForResult(wxH5PayIntent, 0x33DF)
        } catch (e: Exception) {
            e.printStackTrace()
            // The promise is rejected and then cleared, so a later settleWxPay does not resolve
            // this failed attempt.
            wxPayPromise?.reject("E_WX_PAY", e.message)
            wxPayPromise = null
        }
    }

    @ReactMethod
    fun launchMiniProgramPayByUrlScheme(urlScheme: String, promise: Promise) {
        try {
            wxPayPromise = promise
            Debugger.info("wxPay" + "urlScheme:" + urlScheme)
            // If no app handles this scheme, startActivityForResult throws
            // ActivityNotFoundException, which rejects the stored promise below.
            val wxMiniProgramIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlScheme))
            val activity = this.getCurrentActivity()
            activity?.startActivityForResult(wxMiniProgramIntent, 0x33E0)
        } catch (e: Exception) {
            e.printStackTrace()
            wxPayPromise?.reject("E_WX_PAY", e.message)
            wxPayPromise = null
        }
    }

    /**
     * 微信 H5 / 小程序支付流程结束：等待中的 promise 得到与事件相同的结果（是否到账由 JS 向服务端查询）
     */
    fun settleWxPay(result: Any?) {
        // Clearing after resolving means each stored promise is resolved by this method at most
        // once, and calls with nothing stored do nothing.
        wxPayPromise?.resolve(result)
        wxPayPromise = null
    }

    @ReactMethod
    fun isAppInstall(packageName: String, promise: Promise) {
        promise.resolve(Utility.isAppInstall(context, packageName))
    }

    /**
     * 启动apk下载
     */
    @ReactMethod
    fun startDownloadApp(url: String?) {
        // A null or empty URL returns silently without opening anything.
        if (StringUtility.isEmpty(url)) {
            return
        }
        Debugger.info("startDownloadApp|" + "url" + "|" + url)
        val intent = Intent()
        intent.setAction("android.intent.action.VIEW")
        val webUrl =
            Uri.parse(url)
        intent.data = webUrl
        val activity = this.getCurrentActivity()
        if (activity != null) {
            var tileDialog: String? = null
            // The chooser title is found by resource name, and it stays null when there is no
            // activity or no resources.
            if (this.getCurrentActivity() != null && this.getCurrentActivity()!!.resources != null)
                tileDialog = this.getCurrentActivity()!!
                    .resources.getString(
                        ReflectResourcer.getStringId(
                            this.getCurrentActivity(), "ft_foundation_sdk_open_webview"
                        )
                    )
            activity.startActivity(Intent.createChooser(intent, tileDialog))
        }
    }

    /**
     * RN通过context获取App名称
     * @param promise promise
     */
    @ReactMethod
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppLabelName(promise: Promise) {
        // The context comes from ProxyPool, not from the module's own ReactApplicationContext.
        val context = ProxyPool.getInstance().context
        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
        // getApplicationLabel returns a CharSequence, so the cast throws if the label is not a
        // String.
        promise.resolve(packageManager.getApplicationLabel(applicationInfo) as String)
    }
}
