/*
 * Creates RnChuanglanComponent lazily and registers it with 0, "ft_onekeylogin_chuanglan" and
 * "ChuanglanOnekeylogin" under "default". It passes empty autowire lists.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.RnChuanglanComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initEvent

val rnChuanglanComponent: RnChuanglanComponent by lazy { RnChuanglanComponent() }

@Synchronized
fun initRnChuanglanComponent() {
	initComponent(rnChuanglanComponent, 0, "ft_onekeylogin_chuanglan", "ChuanglanOnekeylogin")
	adjustComponent(rnChuanglanComponent, "default", "")
	// A single entry: after_doinit leads to afterInit on DEFAULT, with empty type and name fields.
	initEvent("after_doinit;afterInit;;0;DEFAULT;;", rnChuanglanComponent)
}

@Synchronized
fun initAutowiredRnChuanglanComponent() {
	initAutowired("", rnChuanglanComponent, "")
}
