/*
 * Holds one RnTakeFaceComponent and runs it through initComponent, adjustComponent, initEvent and
 * initAutowired. Unlike the plain mediators, it passes a name to initComponent.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.RnTakeFaceComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent

val rnTakeFaceComponent: RnTakeFaceComponent by lazy { RnTakeFaceComponent() }

@Synchronized
fun initRnTakeFaceComponent() {
    // The string after the 0 is the only extra name given for this component.
    initComponent(rnTakeFaceComponent,0,"android_takeface")
    adjustComponent(rnTakeFaceComponent, "default", "")
    initEvent("",rnTakeFaceComponent)
}

@Synchronized
fun initAutowiredRnTakeFaceComponent() {
    initAutowired("",rnTakeFaceComponent, "")
}
