/*
 * Creates RnSdkCnResComponent lazily and registers it with just 0, under "default", with empty
 * event and autowire strings. Both @Synchronized functions here lock the same monitor, so they
 * never overlap.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.init.RnSdkCnResComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initEvent

val rnSdkCnResComponent: RnSdkCnResComponent by lazy { RnSdkCnResComponent() }

@Synchronized
fun initRnSdkCnResComponent() {
	initComponent(rnSdkCnResComponent, 0)
	adjustComponent(rnSdkCnResComponent, "default", "")
	initEvent("", rnSdkCnResComponent)
}

@Synchronized
fun initAutowiredRnSdkCnResComponent() {
	initAutowired("", rnSdkCnResComponent, "")
}
