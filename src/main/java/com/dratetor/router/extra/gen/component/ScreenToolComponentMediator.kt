/*
 * Keeps one lazily built ScreenToolComponent and hands it to the router's init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.tool.ScreenToolComponent

val screenToolComponent: ScreenToolComponent by lazy { ScreenToolComponent() }

@Synchronized
fun initScreenToolComponent() {
    initComponent(screenToolComponent, 0, "screenTool")
    adjustComponent(screenToolComponent, "default", "")
    initEvent("", screenToolComponent)
}

@Synchronized
fun initAutowiredScreenToolComponent() {
    // This is kept apart from registration, and both take the file's lock, so neither runs while
    // the other is under way.
    initAutowired("", screenToolComponent, "")
}
