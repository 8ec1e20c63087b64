/*
 * Creates RnHwyPaymentComponent lazily and registers it with 0 and the one extra string
 * "mainlandpay" under "default". The event table and both autowire lists are empty, and the two
 * functions share one lock.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.RnHwyPaymentComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initEvent

val rnHwyPaymentComponent: RnHwyPaymentComponent by lazy { RnHwyPaymentComponent() }

@Synchronized
fun initRnHwyPaymentComponent() {
	initComponent(rnHwyPaymentComponent, 0, "mainlandpay")
	adjustComponent(rnHwyPaymentComponent, "default", "")
	initEvent("", rnHwyPaymentComponent)
}

@Synchronized
fun initAutowiredRnHwyPaymentComponent() {
	initAutowired("", rnHwyPaymentComponent, "")
}
