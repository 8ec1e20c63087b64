/*
 * Keeps one lazily built StringToolComponent and hands it to the router's init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.tool.StringToolComponent

val stringToolComponent: StringToolComponent by lazy { StringToolComponent() }

/**
 * Calling this also constructs the component through the lazy property if nothing has read
 * stringToolComponent yet.
 */
@Synchronized
fun initStringToolComponent() {
    initComponent(stringToolComponent, 0, "stringTool")
    adjustComponent(stringToolComponent, "default", "")
    initEvent("", stringToolComponent)
}

@Synchronized
fun initAutowiredStringToolComponent() {
    initAutowired("", stringToolComponent, "")
}
