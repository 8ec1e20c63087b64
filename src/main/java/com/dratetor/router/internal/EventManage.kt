package com.dratetor.router.internal

import bjm.fastjson.JSONObject
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.model.AccountInfo
import com.dratetor.router.model.AuthStatus
import com.dratetor.router.model.ChannelInfo
import com.dratetor.router.model.PurchaseInfo
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.utils.Params

/**
 * The channel's results on their way to the game: each goes to Unity as a do* event and, for an
 * engine that listens for event_* messages (isYc), to the game host as well.
 */
object EventManage {

    @JvmStatic
    fun getInstance(): EventManage = this

    private fun send(unityEvent: String, gameEvent: String, data: Any?, success: Boolean) {
        val proxy = ToolHelper.gameProxyTool()
        if (proxy == null) {
            Debugger.info("EventManage", "no game proxy for $unityEvent")
            return
        }
        val event = if (success) proxy.createEventWithSuccess(unityEvent, data, "") else proxy.createEventWithFail(unityEvent, data, "")
        proxy.callUnity(event.toString())
        if (ProxyPool.getInstance().projectInfo.isYc) {
            proxy.onProxyToGame(gameEvent + if (success) "_success" else "_failed", event)
        }
    }

    /** Init ended; on success every component adds its values to what the game gets. */
    fun initFinish(params: Params, success: Boolean) {
        val data = JSONObject()
        data.putAll(params.maps)
        if (success) {
            // Components add their values under eventData.obj (HWY's omCode), which is data itself.
            val event = JSONObject().apply { put("eventData", JSONObject().apply { put("obj", data) }) }
            ComponentPool.getInstance().getComponents().filterIsInstance<ServiceComponent>().forEach {
                it.initSuccessParams(event)
            }
        }
        send("doInit", "event_init", data, success)
    }

    /** The player logged in: the channel keeps the account, and the game gets uid and token (extE5: a one-click login's carrier). */
    fun login(info: ChannelInfo) {
        ComponentPool.getInstance().channelComponent?.accountInfo = AccountInfo().apply {
            uid = info.uid
            token = info.token
            passport = info.passport
        }
        val data = JSONObject().apply {
            put("uid", info.uid)
            put("token", info.token)
            put("loginType", info.loginType)
            put("designatedAccount", info.designatedAccount)
            put("msg", info.msg)
            put("extE5", info.extE5)
        }
        send("doLogin", "event_login", data, info.uid.isNotEmpty())
    }

    fun logout() {
        ComponentPool.getInstance().channelComponent?.accountInfo = AccountInfo()
        send("doLogout", "event_logout", "", true)
    }

    /** A payment ended; a paid one is also reported to every component. */
    fun zhifuFinish(info: PurchaseInfo, success: Boolean) {
        if (success) {
            ComponentPool.getInstance().getComponents().filterIsInstance<ServiceComponent>().forEach {
                it.zhifuFinish(info)
            }
        }
        val data = JSONObject().apply {
            put("money", info.money)
            put("productId", info.contentId)
            put("productName", info.name)
            put("count", info.count)
            put("payChannel", info.channel)
        }
        send("doPay", "event_pay", data, success)
    }

    fun certAuth(status: AuthStatus) {
        send("getRoleRealNameAuth", "event_role_real_name_state", status.name, true)
    }
}
