/*
 * Creates RnChannelHwyCnComponent lazily and registers it like the others, except that
 * initComponent gets 20000 instead of 0 and adjustComponent uses "react_native" instead of
 * "default". No events or autowired names are given.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.RnChannelHwyCnComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initEvent

val rnChannelHwyCnComponent: RnChannelHwyCnComponent by lazy { RnChannelHwyCnComponent() }

@Synchronized
fun initRnChannelHwyCnComponent() {
	initComponent(rnChannelHwyCnComponent, 20000)
	adjustComponent(rnChannelHwyCnComponent, "react_native", "")
	initEvent("", rnChannelHwyCnComponent)
}

@Synchronized
fun initAutowiredRnChannelHwyCnComponent() {
	initAutowired("", rnChannelHwyCnComponent, "")
}
