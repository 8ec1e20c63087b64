/*
 * Creates RnSdkComponent lazily and registers it with 0 under "default" with no events. Autowiring
 * gives one name, reactSdkProtocol, matched by position to the ReactSdkProtocol type.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.sdk.cn.RnSdkComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initEvent

val rnSdkComponent: RnSdkComponent by lazy { RnSdkComponent() }

@Synchronized
fun initRnSdkComponent() {
	initComponent(rnSdkComponent, 0)
	adjustComponent(rnSdkComponent, "default", "")
	initEvent("", rnSdkComponent)
}

@Synchronized
fun initAutowiredRnSdkComponent() {
	initAutowired("reactSdkProtocol", rnSdkComponent, "com.dratetor.router.protocol.function.react.ReactSdkProtocol")
}
