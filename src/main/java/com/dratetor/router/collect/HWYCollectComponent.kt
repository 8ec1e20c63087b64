/*
 * Records collection callbacks as text: each one is logged with the tag HWYCollect and appended to
 * an in-memory list in arrival order, and all three callbacks go through one helper that prefixes
 * a kind.
 */
package com.dratetor.router.collect

import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.internal.Debugger
import com.dratetor.router.model.ChannelInfo
import com.dratetor.router.model.CollectInfo
import com.dratetor.router.protocol.function.CollectionProtocol
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Collection: every collected event and network error is logged and kept in order (collected), with the
 * login that finished.
 */
class HWYCollectComponent : ExtendServiceComponent(), CollectionProtocol {

    /**
     * CopyOnWriteArrayList lets readers iterate a snapshot while callbacks on other threads add
     * entries.
     */
    val collected: MutableList<String> = CopyOnWriteArrayList()

    override fun collectEvent(info: CollectInfo) {
        add("event", info.toString())
    }

    override fun networkError(info: CollectInfo) {
        add("network_error", info.toString())
    }

    override fun sdkLoginFinish(info: ChannelInfo) {
        // Example: uid 42 and loginType 1 give the entry "login uid=42,loginType=1".
        add("login", "uid=" + info.uid + ",loginType=" + info.loginType)
    }

    private fun add(kind: String, text: String) {
        Debugger.info("HWYCollect", "$kind $text")
        collected.add("$kind $text")
    }
}
