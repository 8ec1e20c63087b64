package com.dratetor.react.component

import com.dratetor.router.component.ExtendChannelComponent
import com.dratetor.router.model.Common
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.process.initComponent
import com.dratetor.router.utils.Params

/**
 * Plays the game's channel component (HWYComponent's place) for these tests: its settings under
 * Common.COMPONENT_PARAMS and the update URL of ExtendChannelComponent. [remove] puts the pool back.
 */
class TestChannel : ExtendChannelComponent() {
    private val before = field().get(ComponentPool.getInstance())

    init {
        putParam(Common.COMPONENT_PARAMS, Params().apply { set("is_use_https", "0") })
        initComponent(this, 0)
    }

    fun remove() = field().set(ComponentPool.getInstance(), before)

    private fun field() = ComponentPool::class.java.getDeclaredField("channelComponent").apply { isAccessible = true }

    override fun login() {}
    override fun logout() {}
    override fun zhifu(info: com.dratetor.router.model.ZhifuInfo) {}
    override fun exitGame() {}
    override fun uuid() = ""
    override fun appid() = ""
    override fun token() = ""
    override fun uid() = ""
    override fun omCode() = ""
    override fun enterGame(params: Params) {}
    override fun levelChange(params: Params) {}
    override fun createRole(params: Params) {}
}
