/*
 * Keeps one lazily built SpToolComponent and hands it to the router's init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.tool.SpToolComponent

/**
 * The component is created on first read and then reused, so both functions below always act on
 * the same component.
 */
val spToolComponent: SpToolComponent by lazy { SpToolComponent() }

@Synchronized
fun initSpToolComponent() {
    initComponent(spToolComponent, 0, "spTool")
    adjustComponent(spToolComponent, "default", "")
    initEvent("", spToolComponent)
}

@Synchronized
fun initAutowiredSpToolComponent() {
    initAutowired("", spToolComponent, "")
}
