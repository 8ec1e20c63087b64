/*
 * Sets up a lazily created HWYOAIDComponent with 0 and "ft_oaid" under "default", with an empty
 * event table. Its autowiring lists four names and four types.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initEvent

import sdk.proxy.component.HWYOAIDComponent

val hWYOAIDComponent: HWYOAIDComponent by lazy { HWYOAIDComponent() }

@Synchronized
fun initHWYOAIDComponent() {
	initComponent(hWYOAIDComponent, 0, "ft_oaid")
	adjustComponent(hWYOAIDComponent, "default", "")
	initEvent("", hWYOAIDComponent)
}

@Synchronized
fun initAutowiredHWYOAIDComponent() {
	// Names and types match by position, from oaidProtocol with OAIDProtocol to kuaishouAdProtocol
	// with KuaishouAdProtocol, so both lists must keep the same length and order.
	initAutowired("oaidProtocol;gdtProtocol;toutiaoProtocol;kuaishouAdProtocol", hWYOAIDComponent, "com.dratetor.router.protocol.function.OAIDProtocol;com.dratetor.router.protocol.function.GdtProtocol;com.dratetor.router.protocol.function.ToutiaoProtocol;com.dratetor.router.protocol.function.KuaishouAdProtocol")
}
