/*
 * Keeps one lazily built RnComponent and hands it, with its controllEvent entry, to the router's
 * init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.reactnative.RnComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent

val rnComponent: RnComponent by lazy { RnComponent() }

/**
 * Unlike the other mediators here, this one passes no name to initComponent and passes
 * react_native, not default, to adjustComponent.
 */
@Synchronized
fun initRnComponent() {
    initComponent(rnComponent, 0)
    adjustComponent(rnComponent, "react_native", "")
    initEvent("controllEvent;controllEvent;java.lang.String;0;DEFAULT;json;", rnComponent)
}

@Synchronized
fun initAutowiredRnComponent() {
    initAutowired("", rnComponent, "")
}
