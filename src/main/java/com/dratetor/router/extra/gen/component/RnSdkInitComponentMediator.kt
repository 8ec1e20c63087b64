/*
 * Keeps one RnSdkInitComponent, built on first access. It passes that component to initComponent,
 * adjustComponent and initEvent in one function, and to initAutowired in another, with empty
 * strings for events and fields.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.init.RnSdkInitComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent

val rnSdkInitComponent: RnSdkInitComponent by lazy { RnSdkInitComponent() }

@Synchronized
fun initRnSdkInitComponent() {
    initComponent(rnSdkInitComponent,0)
    adjustComponent(rnSdkInitComponent, "default", "")
    initEvent("",rnSdkInitComponent)
}

@Synchronized
fun initAutowiredRnSdkInitComponent() {
    initAutowired("",rnSdkInitComponent, "")
}
