/*
 * Keeps one RnSdkRuleComponent, created on first access. It passes the component through
 * initComponent, adjustComponent and initEvent, then separately through initAutowired, with empty
 * event and field strings.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.RnSdkRuleComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent

val rnSdkRuleComponent: RnSdkRuleComponent by lazy { RnSdkRuleComponent() }

@Synchronized
fun initRnSdkRuleComponent() {
    initComponent(rnSdkRuleComponent,0)
    adjustComponent(rnSdkRuleComponent, "default", "")
    initEvent("",rnSdkRuleComponent)
}

@Synchronized
fun initAutowiredRnSdkRuleComponent() {
    initAutowired("",rnSdkRuleComponent, "")
}
