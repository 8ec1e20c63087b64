/*
 * Runs a slide-captcha verification and reports the outcome to the game. initApplication copies
 * component parameters into pluginParams. doShowSlideCheck makes sure a persisted request id
 * exists, stores gdata and starts AuthCodeHelper with this component as listener. On a successful
 * verify, secondVerify posts the captcha token, sig and sessionId, together with a signed
 * parameter map, to a server check endpoint. The server's reply decides what callbackToGame sends
 * to Unity and to the game proxy, and each stage records a CollectInfo event under PAGEID.
 */
package com.dratetor.react.component

import com.auth.code.AuthCodeHelper
import com.auth.code.AuthCodeListener
import com.auth.code.AuthUtil
import com.zaltador.collect.config.ViewConstants
import com.jalvivel.foundation.bean.AppInfoData
import com.jalvivel.foundation.utils.SpUtil
import com.obbedex.ft_fastjson.JSON
import com.obbedex.ft_fastjson.JSONObject
import com.obbedex.http.HttpUtility
import com.obbedex.http.callback.StringCallback
import com.obbedex.http.config.HttpMethod
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.helper.CollectionHelper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.model.ChannelInfo
import com.dratetor.router.model.CollectInfo
import com.dratetor.router.model.Common
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.protocol.function.UniversalComponentProtocol
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.utils.Params
import java.util.UUID
import okhttp3.Call
import okhttp3.Response

class RnVerityComponent : ExtendServiceComponent(), ReactBundleProtocol, AuthCodeListener {
    companion object {
        private const val KEY_UUID = "verity_uuid"
        private const val PAGEID = "bjmgf_sdk_verifycode_page"
    }

    /**
     * Filled in initApplication and read later by afterInit, doShowSlideCheck and
     * checkTokenRequest. The check therefore depends on initApplication having run first.
     */
    private val pluginParams = JSONObject()
    /**
     * Holds the gdata of the most recent doShowSlideCheck call. Each new call overwrites it, and
     * checkTokenRequest sends whatever value is current.
     */
    private var gData = ""

    override fun initApplication(params: Params) {
        // The two-argument reads pass a second value to getString. gameAppId is read without one,
        // and an empty or null value is replaced by a fixed id when the request is built.
        pluginParams.put("userAppKey", params.getString("aliriskdeviceappid", "p5"))
        pluginParams.put("sign", params.getString("sign", "p4"))
        pluginParams.put("appId", params.getString("appID", "p3"))
        pluginParams.put("scene", params.getString("scene", "p2"))
        pluginParams.put("appkey", params.getString("appkey", "p1"))
        pluginParams.put("gameAppId", params.getString("gameAppId"))
    }

    /**
     * Hands the serialized parameters to a checking tool, but only when ToolHelper.checkTool
     * returns one.
     */
    fun afterInit() {
        val tool = ToolHelper.checkTool()
        if (tool != null) {
            val value = pluginParams.toJSONString()
            tool.checkComponentParams("风险检测/验证码", value)
        }
    }

    fun doShowSlideCheck(params: Params) {
        // 首次使用时生成32位请求ID并保存
        var reqId = SpUtil.getStringValue(getContext(), KEY_UUID, "")
        // The id is created once and then reused from SpUtil across later checks. A UUID string
        // has 36 characters, and removing its 4 dashes leaves 32 hex digits. Appending the
        // timestamp and cutting back to 32 characters therefore yields exactly those hex digits.
        if (reqId.isNullOrEmpty()) {
            reqId = UUID.randomUUID().toString().replace("-", "")
            reqId = (reqId + System.currentTimeMillis()).substring(0, 32)
            SpUtil.setStringValue(getContext(), KEY_UUID, reqId)
        }

        gData = params.getString("gdata")
        // Verification results come back asynchronously on this listener, through secondVerify or
        // error.
        AuthCodeHelper.INSTANCE.initAuthCode(getContext(), pluginParams.getString("appkey"), pluginParams.getString("scene"), this)

        updateCollectEvent(PAGEID)
    }

    /**
     * "success" closes the captcha and starts the server check. "failed" only records ali_fail and
     * leaves the captcha open. "error" closes it and records ali_error. Any other status is
     * ignored.
     */
    override fun secondVerify(status: String, data: String) {
        when (status) {
            "success" -> {
                AuthCodeHelper.INSTANCE.closeVerify()
                // data is parsed as a JSON object whose token, sig and sessionId fields become the
                // request's aliToken, aliSig and aliSessionId.
                val dataJson = JSON.parseObject(data)
                val token = dataJson.getString("token")
                val sig = dataJson.getString("sig")
                val sessionId = dataJson.getString("sessionId")
                checkTokenRequest(token, sig, sessionId)
            }
            "failed" -> {
                updateCollectEvent(PAGEID, "ali_fail", data)
            }
            "error" -> {
                AuthCodeHelper.INSTANCE.closeVerify()

                updateCollectEvent(PAGEID, "ali_error", data)
            }
        }
    }

    override fun error(message: String) {
        updateCollectEvent(PAGEID, "ali_error", message)
    }

    override fun sdkLoginFinish(info: ChannelInfo) {
        super.sdkLoginFinish(info)
        info.passport
    }

    private fun checkTokenRequest(token: String, sig: String, sessionId: String) {
        // The domain string may hold several hosts separated by backticks, and only the first one
        // is used.
        var urls = (ComponentPool.getInstance().getComponent(UniversalComponentProtocol::class.java.canonicalName ?: "") as? UniversalComponentProtocol)?.domain?.split("`") ?: emptyList()
        var url = "http://${urls[0]}/vc/client/slide/channel/${projectInfo().channel}/check/token"
        // The URL switches to https only when the channel component's params have is_use_https
        // equal to "1". Any other value keeps http.
        if ((ComponentPool.getInstance().channelComponent?.getParam(Common.COMPONENT_PARAMS) as Params).getString("is_use_https") == "1") {
            url = "https://${urls[0]}/vc/client/slide/channel/${projectInfo().channel}/check/token"
        }
        // A linked map keeps the parameters in insertion order. AuthUtil.getSign runs over every
        // entry added so far, using the configured sign value. The result is put afterwards, so
        // the sign never covers itself.
        val ref = linkedMapOf(
                "vAppId" to pluginParams.getString("appId"),
                "aliToken" to token,
                "reqId" to SpUtil.getStringValue(getContext(), KEY_UUID, ""),
                "aliSig" to sig,
                "aliSessionId" to sessionId,
                "aliKeyScene" to pluginParams.getString("appkey") + "`" + pluginParams.getString("scene"),
                "gdata" to gData,
                "device" to AppInfoData.getUniqueId(),
                "uid" to (ComponentPool.getInstance().channelComponent?.accountInfo?.passport?: ""),
                "sid" to ProxyPool.getInstance().roleInfo.serverId,
                "rid" to ProxyPool.getInstance().roleInfo.id,
                "appid" to (pluginParams.getString("gameAppId")?.takeIf { it.isNotEmpty() } ?: "50128"),
                "sv" to AppInfoData.getVersion()
        ).apply {
            put("sign", AuthUtil.getSign(pluginParams.getString("sign"), this as Map<String, String>))
        }

        val headerRef = hashMapOf(
            "ts" to System.currentTimeMillis().toString()
        )

        // The cast holds because linkedMapOf returns a LinkedHashMap, which is a subclass of
        // HashMap.
        HttpUtility.getInstance().execute(HttpMethod.POST, url, ref as HashMap<String, Any?>, headerRef, object : StringCallback() {
            override fun onResponse(result: String) {
                // A success event is recorded for any HTTP response, before the body's code is
                // checked.
                updateCollectEvent(PAGEID, ViewConstants.sdk_event_success)
                // An unparseable or empty body becomes an empty object, whose missing code sends
                // it down the failure branch.
                val r = JSON.parseObject(result) ?: JSONObject()

                // Only code "0" counts as verified, and it passes obj.gtoken, or "" if absent,
                // with isCheckSuccess "1".
                if ("0" == r.getString("code")) {
                    callbackToGame("1", (r.getJSONObject("obj")?.getString("gtoken")?: ""))
                } else {
                    updateCollectEvent(PAGEID, ViewConstants.sdk_event_failure, r.getString("msg")?: "")

                    callbackToGame()
                }
            }

            // Both network-error overloads record the exception text and report failure to the
            // game with the defaults.
            override fun onError(call: Call, response: Response, e: Exception) {
                super.onError(call, response, e)

                updateCollectEvent(PAGEID, ViewConstants.sdk_event_failure, e.toString())

                callbackToGame()
            }

            override fun onError(call: Call, e: Exception) {
                super.onError(call, e)

                updateCollectEvent(PAGEID, ViewConstants.sdk_event_failure, e.toString())

                callbackToGame()
            }
        })
    }

    // 通知游戏层和Unity
    private fun callbackToGame(isCheckSuccess: String = "0", gtoken: String = "") {
        // The defaults "0" and "" mean failure. The same data goes to Unity as a doShowSlideCheck
        // event and to the game proxy as show_slide_check. When isYc is set, the proxy receives it
        // wrapped in a DoExtendEvent event. Nothing is sent if gameProxyTool returns null.
        val data = JSONObject()
        data.put("isCheckSuccess", isCheckSuccess)
        data.put("gtoken", gtoken)
        gameProxyTool()?.let {
            val event = it.createEventWithSuccess("doShowSlideCheck", data, "doSlideCheck success").toString()
            it.callUnity(event)
            if (projectInfo().isYc) {
                it.onProxyToGame("show_slide_check", it.createEventWithSuccess("show_slide_check", data, "DoExtendEvent"))
            } else {
                it.onProxyToGame("show_slide_check", data)
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun updateCollectEvent(ep: String, eb: String = "", au: String = "") {
        val info = CollectInfo()
        info.em = "SDK"
        info.ep = ep
        // Worked values: with au "" the result is "game,<reqId>", and with au "x" it is
        // "game,x,<reqId>". Here reqId is the id persisted under KEY_UUID.
        info.au = "game" + (if (au.isNotEmpty()) ",$au," else ",") + SpUtil.getStringValue(getContext(), KEY_UUID, "")
        info.eb = eb
        CollectionHelper.collectEvent(info)
    }

    override fun getReactPackage(): Any {
        return VerityPackage()
    }

    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String {
        return "VerityComponent"
    }

}
