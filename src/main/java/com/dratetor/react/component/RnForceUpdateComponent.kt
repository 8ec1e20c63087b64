/*
 * Checks for an app update by posting the same signed request to every configured host at once,
 * and acts only on the first non-empty reply. interceptInit must run first: it picks http or https
 * and fills listBaseUrl, and while that list is empty every check returns without sending
 * anything. A check can start from the game through doReqCheckVersion, with no listener, or
 * natively through checkUpdate, with a listener. Either way nativeCheckVersion resets the shared
 * succeed and errorCount state and sends one request per host. Replies then report to the stored
 * listener or call back to the game. The component also serves as the update UI's
 * NewCheckUpdateListener, so onSuccess, onCancel and onFail come back here.
 */
package com.dratetor.react.component

import android.content.Context

import bjm.fastjson.JSON
import bjm.fastjson.JSONObject

import com.obbedex.http.HttpUtility
import com.obbedex.http.callback.StringCallback
import com.obbedex.http.config.HttpMethod
import com.dratetor.react.module.ForceUpdateReactPackageManager
import com.dratetor.react.utils.collectError
import com.dratetor.react.utils.showRetryDialog
import com.dratetor.react.utils.startUpdate
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.helper.ComponentHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.launcher.Proxyer
import com.dratetor.router.listener.CheckUpdateListener
import com.dratetor.router.listener.NewCheckUpdateListener
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.protocol.function.UniversalComponentProtocol
import com.dratetor.router.protocol.function.UpdateProtocol
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.utils.Params

import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.Call
import okhttp3.Response

class RnForceUpdateComponent : ExtendServiceComponent(), ReactBundleProtocol, UpdateProtocol, NewCheckUpdateListener {

    /**
     * Listener of the current check, replaced on every check. It is null when the check came from
     * doReqCheckVersion, and that null is what sends results to the game callback instead.
     */
    private var updateListener: CheckUpdateListener? = null
    /**
     * Flipped by compareAndSet in the first non-empty response, so replies from the other hosts
     * stop before parsing; cleared at the start of each check.
     */
    private val succeed = AtomicBoolean(false)

    private var protocol = "https"
    /**
     * Hosts taken from the domain split on backticks, for example "a.com`b.com" gives ["a.com",
     * "b.com"]; its size is the failure count that ends a check.
     */
    private var listBaseUrl = listOf<String>()
    /**
     * Incremented once per failed host request and compared with listBaseUrl.size in handleError.
     */
    private val errorCount = AtomicInteger(0)
    /**
     * Server pre_status of the last handled reply; getPreEvnState is true only when it is "1".
     */
    private var preState = ""
    /**
     * "-999" when checkUpdate started the check, otherwise the game's showRemind value or "" when
     * missing; isNeedCallbackToGame and the optional-update branch both read it.
     */
    private var showRemind = "-999"
    /**
     * Update flag from the last handled reply: "0" means no update needed, "2" and "4" take the
     * optional path with the once-a-day tip, and "1" and "3" lock the app.
     */
    var isForceUpdate = ""

    /**
     * If the event data fails to parse, the error is only printed and the params stay empty, so
     * the protocol falls back to http. An empty domain keeps the previous host list. The return
     * value is always "".
     */
    fun interceptInit(eventData:String): String {
        val data = Params()

        try {
            val json = JSON.parseObject(eventData)
            data.setParams(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        protocol = if ("1" == data.getString("is_use_https")) {
            "https"
        } else {
            "http"
        }

        val domain = ComponentHelper.getComponentByProtocol<UniversalComponentProtocol>()?.domain ?: ""
        if (domain.isNotEmpty()) {
            listBaseUrl = domain.split("`")
        }

        Debugger.info("interceptInit|listBaseUrl|$listBaseUrl")
        return ""
    }

    fun doReqCheckVersion(data: Params?) {
        // A null data or missing key gives "", which isNeedCallbackToGame treats neither like
        // "-999" nor like "1".
        showRemind = data?.getString("showRemind") ?: ""
        nativeCheckVersion(null)
    }

    override fun checkUpdate(listener: CheckUpdateListener) {
        showRemind = "-999"
        nativeCheckVersion(listener)
    }

    /**
     * Runs one host's request. An empty body counts as a failure for that host, just like a
     * network error.
     */
    private fun requestUpdate(url: String, packageParams: Map<String, String>) {
        HttpUtility.getInstance().execute(HttpMethod.POST, url, packageParams, object : StringCallback() {
            override fun onResponse(response: String?) {
                if (response.isNullOrEmpty()) {
                    handleError(url, "", packageParams)
                    return
                }

                //有其他版本成功后了，就不回执不操作了
                if (!succeed.compareAndSet(false, true)) {
                    return
                }
                try {
                    // A null parse becomes an empty object, so "code" is missing and handling ends
                    // with no listener call.
                    val json = (JSON.parseObject(response) ?: JSONObject()) as JSONObject
                    Debugger.info("友财强更并行请求最早成功的response: $response")
                    if ("0" != json.getString("code")) {
                        return
                    }

                    val obj = (json.getJSONObject("obj") ?: JSONObject()) as JSONObject
                    preState = obj.getString("pre_status") ?: ""
                    val sp = spTool()
                    // The stored uuid is sent back as "uuid" by packageParams on the next check.
                    sp?.setString("yc_proxy_uuid",obj.getString("uuid") ?: "")
                    isForceUpdate = obj.getString("isForceUpdate") ?: ""
                    val forceUpdateUrl = obj.getString("forceUpdateUrl") ?: ""
                    val fileMd5 = obj.getString("fileMd5") ?: ""
                    val info = obj.getString("info") ?: ""
                    // With isClickCancel false, showRemind "1" plus flag "2" or "4" gives false
                    // here, so the game waits for the update UI's onCancel.
                    var isNeedCallback = isNeedCallbackToGame(false)

                    Debugger.info("isNeedCallbackToGame = $isNeedCallback")
                    if (isNeedCallback) {
                        callbackToGame()
                    }

                    //后台api升级的标识处理
                    if (isForceUpdate == "0") {
                        //无需更新
                        updateListener?.onSuccess()
                        return
                    }

                    // For optional flags, a game check with showRemind "1" opens the update UI
                    // with this component as listener. Any other game check stops silently. A
                    // native check returns success if the tip was already shown today. Otherwise
                    // it falls through to the download lookup.
                    if (isForceUpdate == "2" || isForceUpdate == "4") {
                        if (updateListener == null && "1" == showRemind) {
                            val activity = activity
                            if (activity != null) {
                                startUpdate(activity, isForceUpdate, forceUpdateUrl, info, fileMd5, this@RnForceUpdateComponent)
                            }
                            return
                        } else if (updateListener == null) {
                            return
                        } else if (isTipsOfThisDay()) {
                            updateListener!!.onSuccess()
                            return
                        }
                    }
                    // Reached for flags "1", "3", unknown values, and the first "2"/"4" tip of the
                    // day; CheckVersionCallback receives the URL, info and MD5 of this reply.
                    ComponentPool.instance.channelComponent?.getUpdateDownloadUrl(
                            CheckVersionCallback(forceUpdateUrl, this@RnForceUpdateComponent, info, fileMd5))
                } catch (e: Exception) {
                    // A failure while handling a reply is reported to the listener as success, not
                    // as a failure.
                    e.printStackTrace()
                    updateListener?.onSuccess()
                }

            }

            override fun onError(call: Call?, e: Exception?) {
                handleError(url, e.toString(), packageParams)
            }

            // Prefers the error response's body text as the message, then the exception's text.
            override fun onError(call: Call?, response: Response?, e: Exception?) {
                var msg: String? = null
                try {
                    val body = response?.body
                    if (body != null) {
                        msg = body.string()
                    }
                    if (msg == null) {
                        msg = e.toString()
                    }
                } catch (e1: Exception) {
                    msg = e.toString()
                }

                handleError(url, msg ?: "", packageParams)
            }
        })
    }

    /**
     * The listener is stored even when no hosts are configured. For example, channel "c",
     * serverVersion "1", appTitle "t" and extraSign "x" give
     * "/brivadex/rest/c/1/tx/checkVersion.do". One params map is shared by all requests.
     */
    private fun nativeCheckVersion(listener: CheckUpdateListener?) {
        updateListener = listener
        if (listBaseUrl.isEmpty()) {
            return
        }
        succeed.set(false)
        errorCount.set(0)

        val url = "/brivadex/rest/" + projectInfo().channel + "/" + projectInfo().serverVersion + "/" + projectInfo().appTitle + "" + projectInfo().extraSign + "/checkVersion.do"

        val map = packageParams()
        for (oneBaseUrl in listBaseUrl) {
            requestUpdate("$protocol://$oneBaseUrl$url", map)
        }
    }

    /**
     * Only the failure that makes the count equal the host count, for example the second of two,
     * reports onFail or the game callback and shows the retry dialog. Retrying reruns the check
     * with the same listener.
     */
    private fun handleError(url: String, msg: String, packageParams: Map<String, String>) {
        Debugger.info("友财强更 handleError: $url ,last errorCount: ${errorCount.get()} ,msg: $msg")
        val count = errorCount.incrementAndGet()
        // The extra text is the message, a backtick, then the params map's string form.
        collectError(url, "124", msg + "`" + packageParams)
        // every base url has failed
        if (count == listBaseUrl.size) {
            if (updateListener != null) {
                updateListener!!.onFail()
            } else {
                callbackToGame()
            }
            showRetryDialog(activity, { dialog, which -> nativeCheckVersion(updateListener) })
        }
    }

    /**
     * Decides whether the game gets the doReqCheckVersion success event. "-999" never does. "1"
     * does for flag "0", and for "2"/"4" only on cancel. Other showRemind values do unless the
     * flag is "1" or "3". For example, showRemind "" with flag "2" gives true.
     */
    private fun isNeedCallbackToGame(isClickCancel: Boolean):Boolean {
        Debugger.info("isClickCancel = $isClickCancel")
        Debugger.info("showRemind = $showRemind")
        Debugger.info("isForceUpdate = $isForceUpdate")
        if ("-999" == showRemind) {
            return false
        } else if ("1" == showRemind) {
            if ("0" == isForceUpdate) {
                return true
            } else if ("2" == isForceUpdate || "4" == isForceUpdate) {
                return isClickCancel
            }
            return false
        }else if (isForceUpdate == "1" || isForceUpdate == "3") {
            //描述： 强更，应用锁住，不能进入游戏
            return false
        }
        return true
    }

    private fun callbackToGame(){
        // Without a game proxy the callback is skipped with no error.
        val gamePlatform = gameProxyTool()
        if (gamePlatform != null) {
            val obj = gamePlatform.createEventWithSuccess("doReqCheckVersion", "doReqCheckVersion success")
            gamePlatform.callUnity(obj.toString())
        }
    }

    /**
     * Called by the update UI; the listener is told first, then the game if isNeedCallbackToGame
     * allows.
     */
    override fun onSuccess() {
        this.updateListener?.onSuccess()
        var isNeedCallback = isNeedCallbackToGame(false)
        Debugger.info("onSuccess isNeedCallbackToGame = $isNeedCallback")
        if (isNeedCallback) {
            callbackToGame()
        }
    }

    override fun onCancel() {
        // Cancelling still counts as success for the listener; only the game decision differs,
        // passing isClickCancel true.
        this.updateListener?.onSuccess()
        var isNeedCallback = isNeedCallbackToGame(true)
        Debugger.info("onCancel isNeedCallbackToGame = $isNeedCallback")
        if (isNeedCallback) {
            callbackToGame()
        }
    }

    override fun onFail() {
        this.updateListener?.onFail()
    }

    /**
     * Keeps the day of the year in preferences named after the package. The first call on a given
     * day stores it and returns false, so the tip shows; later calls that day return true.
     */
    private fun isTipsOfThisDay(): Boolean {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

        val sharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

        if (sharedPreferences.getInt("update_tips", -1) != day) {
            sharedPreferences.edit().putInt("update_tips", day).apply()
            return false
        }

        return true
    }

    /**
     * Builds the POST form in insertion order. sign is the MD5 of channel, appTitle, extraSign,
     * serverVersion, version code and appKey joined in that order, or "" when no string tool is
     * available.
     */
    private fun packageParams(): Map<String, String> {
        val packageParams = LinkedHashMap<String, String>()
        packageParams["gv"] = appTool()?.appVersionCode ?:""
        packageParams["adId"] = ComponentPool.instance.channelComponent?.adCode ?: ""
        packageParams["uuid"] = spTool()?.getString("yc_proxy_uuid") ?:""
        packageParams["platformId"] = "0"
        packageParams["getFileMd5"] = "1"
        packageParams["packageName"] = appTool()?.currentAppPackageName ?:""

        // "vf" is sent only while a component titled "toutiao" is registered.
        if (ComponentHelper.getComponentByTitle("toutiao") != null) {
            packageParams["vf"] = "2"
        }

        packageParams["mac"] = Proxyer.instance.getImei()
        packageParams["local"] = proxyPool().currentLanguageName

        val sjb = stringTool()

        var sign = ""
        if (sjb != null) {
            sign = sjb.MD5(projectInfo().channel +
                    projectInfo().appTitle +
                    projectInfo().extraSign +
                    projectInfo().serverVersion +
                    appTool()?.appVersionCode +
                    projectInfo().appKey) ?:""
        }
        packageParams["sign"] = sign

        return packageParams
    }

    override fun getReactPackage(): Any? {
        // Each call builds a new package instance.
        return ForceUpdateReactPackageManager()
    }

    override fun getPreEvnState(): Boolean {
        return "1" == preState
    }

    override fun bundleName(): String {
        return "pluginForceUpdate"
    }

    override fun moduleName(): String {
        return "pluginForceUpdate"
    }

}
