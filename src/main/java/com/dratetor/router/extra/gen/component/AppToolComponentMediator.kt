/*
 * Keeps one lazily built AppToolComponent and passes it to the router's init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.tool.AppToolComponent

val appToolComponent: AppToolComponent by lazy { AppToolComponent() }

@Synchronized
fun initAppToolComponent() {
    initComponent(appToolComponent, 0, "appTool")
    adjustComponent(appToolComponent, "default", "")
    initEvent("", appToolComponent)
}

@Synchronized
fun initAutowiredAppToolComponent() {
    initAutowired("", appToolComponent, "")
}
