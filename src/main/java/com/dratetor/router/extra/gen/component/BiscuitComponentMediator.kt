/*
 * Keeps one lazily built BiscuitComponent and passes it to the router's init calls.
 */
package com.dratetor.router.extra.gen.component

import bjm.sdk.biscuit.kt.BiscuitComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent

/**
 * by lazy builds the component on first use under a lock, so both functions below act on the same
 * instance.
 */
val biscuitComponent: BiscuitComponent by lazy { BiscuitComponent() }

@Synchronized
fun initBiscuitComponent() {
    initComponent(biscuitComponent, 0, "biscuit")
    adjustComponent(biscuitComponent, "default", "")
    initEvent("", biscuitComponent)
}

@Synchronized
fun initAutowiredBiscuitComponent() {
    initAutowired("", biscuitComponent, "")
}
