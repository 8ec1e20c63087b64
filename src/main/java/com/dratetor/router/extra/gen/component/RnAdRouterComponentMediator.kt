/*
 * Creates RnAdRouterComponent lazily on first call and passes it to initComponent with 0,
 * "android-rn-ad-router" and "AdRouter". It is filed under "default" and given empty event and
 * autowire strings. Both functions share one lock.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.RnAdRouterComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initEvent

val rnAdRouterComponent: RnAdRouterComponent by lazy { RnAdRouterComponent() }

@Synchronized
fun initRnAdRouterComponent() {
	initComponent(rnAdRouterComponent, 0, "android-rn-ad-router", "AdRouter")
	adjustComponent(rnAdRouterComponent, "default", "")
	initEvent("", rnAdRouterComponent)
}

@Synchronized
fun initAutowiredRnAdRouterComponent() {
	initAutowired("", rnAdRouterComponent, "")
}
