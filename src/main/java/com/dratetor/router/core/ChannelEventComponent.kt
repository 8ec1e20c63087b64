package com.dratetor.router.core

import com.dratetor.router.component.AdServiceComponent
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.internal.Debugger
import com.dratetor.router.internal.EventManage
import com.dratetor.router.model.ChannelInfo
import com.dratetor.router.model.Common
import com.dratetor.router.model.PurchaseInfo
import com.dratetor.router.model.ZhifuInfo
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.utils.Params

/**
 * The router's own events, the ones every game sends (Unity names do*, other engines event_*): init,
 * login, logout, pay, exit, role reports and language. They reach the channel component (and, for init
 * and role changes, every component); before_ and after_ hooks can be registered around each.
 */
class ChannelEventComponent : ExtendServiceComponent() {

    companion object {
        private const val P = "com.dratetor.router.utils.Params"
        private const val S = "java.lang.String"

        const val EVENTS = "doInit;init;$P;0;UI;params;`event_init;init;$P;0;UI;params;" +
                "`doLogin;login;;0;UI;;`event_login;login;;0;UI;;" +
                "`doLogout;logout;;0;UI;;`event_logout;logout;;0;UI;;" +
                "`doPay;pay;$P;0;UI;params;`event_pay;pay;$P;0;UI;params;" +
                "`doExitGame;exitGame;;0;UI;;`event_exit_game;exitGame;;0;UI;;" +
                "`doEnterGame;enterGame;$P;0;DEFAULT;params;`event_enter_game;enterGame;$P;0;DEFAULT;params;" +
                "`doCreateRole;createRole;$P;0;DEFAULT;params;`event_create_role;createRole;$P;0;DEFAULT;params;" +
                "`doLevelChange;levelChange;$P;0;DEFAULT;params;`event_level_change;levelChange;$P;0;DEFAULT;params;" +
                "`setLanguage;setLanguage;$S;0;DEFAULT;value;`event_setLanguage;setLanguage;$S;0;DEFAULT;value;"

        private val core by lazy { ChannelEventComponent() }

        /** Registers the router's own events; the agent does this before ServiceLoader.init(). */
        @JvmStatic
        fun register() {
            initComponent(core, Int.MAX_VALUE, "router_core")
            adjustComponent(core, "default", "core")
            initEvent(EVENTS, core)
        }
    }

    private val channel get() = ComponentPool.getInstance().channelComponent

    private fun others() = ComponentPool.getInstance().getComponents()
        .filterIsInstance<ServiceComponent>().filter { it !== this }

    /**
     * Each component is initialised with its settings from the project's settings file, over which the
     * game's init params are laid; the channel also keeps its own under Common.COMPONENT_PARAMS.
     */
    override fun init(params: Params) {
        for (component in others()) {
            val merged = component.componentParams()
            params.maps.forEach { (k, v) -> merged[k] = v }
            if (component === channel) channel?.putParam(Common.COMPONENT_PARAMS, merged)
            component.init(merged)
        }
    }

    /** With no channel component the game is told at once that login failed. */
    fun login() {
        channel?.login() ?: EventManage.getInstance().login(ChannelInfo().apply { msg = "no channel component" })
    }

    fun logout() {
        channel?.logout() ?: Debugger.info("router", "doLogout: no channel component")
    }

    /** With no channel component the game is told at once that the payment failed. */
    fun pay(params: Params) {
        channel?.zhifu(ZhifuInfo.from(params)) ?: EventManage.getInstance().zhifuFinish(PurchaseInfo(), false)
    }

    fun exitGame() {
        channel?.exitGame() ?: projectTool()?.exitGame()
    }

    fun enterGame(params: Params) {
        roleInfo().update(params)
        channel?.enterGame(params)
    }

    fun createRole(params: Params) {
        roleInfo().update(params)
        channel?.createRole(params)
        others().filterIsInstance<AdServiceComponent>().forEach { it.createRole(params) }
    }

    fun levelChange(params: Params) {
        roleInfo().update(params)
        channel?.levelChange(params)
        others().filterIsInstance<AdServiceComponent>().forEach { it.levelChange(params) }
    }

    fun setLanguage(value: String) {
        proxyPool().currentLanguageName = value
    }
}
