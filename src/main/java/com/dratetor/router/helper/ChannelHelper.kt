package com.dratetor.router.helper

import com.dratetor.router.component.AdServiceComponent
import com.dratetor.router.internal.Debugger
import com.dratetor.router.internal.EventManage
import com.dratetor.router.model.ChannelInfo
import com.dratetor.router.pool.ComponentPool

/**
 * Channel results that other components hear of.
 */
object ChannelHelper {

    /** A new account was registered: every ad component is told. */
    @JvmStatic
    fun sdkAccountRegister(info: ChannelInfo) {
        Debugger.info("ChannelHelper", "sdkAccountRegister uid=" + info.uid)
        ComponentPool.getInstance().getComponents().filterIsInstance<AdServiceComponent>().forEach {
            it.sdkAccountRegister(info)
        }
    }

    /** The player logged out in the SDK's own screens: the game hears of it as from the channel. */
    @JvmStatic
    fun sdkLogoutFinish() {
        EventManage.getInstance().logout()
    }
}
