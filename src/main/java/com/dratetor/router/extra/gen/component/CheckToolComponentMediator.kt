/*
 * Keeps one lazily built CheckToolComponent and hands it to initComponent, adjustComponent,
 * initEvent and initAutowired.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.tool.CheckToolComponent

val checkToolComponent: CheckToolComponent by lazy { CheckToolComponent() }

/**
 * Both functions lock the same file class, so calls from different threads never overlap.
 */
@Synchronized
fun initCheckToolComponent() {
    initComponent(checkToolComponent, 0, "checkTool")
    adjustComponent(checkToolComponent, "default", "")
    initEvent("", checkToolComponent)
}

@Synchronized
fun initAutowiredCheckToolComponent() {
    initAutowired("", checkToolComponent, "")
}
