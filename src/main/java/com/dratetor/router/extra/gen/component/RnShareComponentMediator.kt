/*
 * Holds one RnShareComponent and feeds it to the router's setup helpers, with no event records and
 * no autowired fields.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.RnShareComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent

val rnShareComponent: RnShareComponent by lazy { RnShareComponent() }

@Synchronized
fun initRnShareComponent() {
    initComponent(rnShareComponent,0)
    adjustComponent(rnShareComponent, "default", "")
    initEvent("",rnShareComponent)
}

@Synchronized
fun initAutowiredRnShareComponent() {
    initAutowired("",rnShareComponent, "")
}
