/*
 * Both calls read ComponentPool at call time, so components registered later are still reached and
 * nothing is cached here.
 */
package com.dratetor.router.helper

import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.model.ChannelInfo
import com.dratetor.router.model.CollectInfo
import com.dratetor.router.pool.ComponentPool
import com.dratetor.router.protocol.function.CollectionProtocol

/**
 * Hands collected events to the collection component, and a finished login to every component.
 */
object CollectionHelper {

    @JvmStatic
    fun collectEvent(info: CollectInfo) {
        // getByClass gives null when nothing under that name implements the protocol, and the
        // event is then dropped without a log.
        ComponentHelper.getByClass(CollectionProtocol::class.java)?.collectEvent(info)
    }

    @JvmStatic
    fun sdkLoginFinish(info: ChannelInfo) {
        // getComponents returns a copy ordered by priority, highest first, so components hear of
        // the login in that order.
        ComponentPool.getInstance().getComponents().filterIsInstance<ServiceComponent>().forEach {
            it.sdkLoginFinish(info)
        }
    }
}
