/*
 * Keeps one lazily built FileToolComponent and hands it to the router's init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.tool.FileToolComponent

val fileToolComponent: FileToolComponent by lazy { FileToolComponent() }

@Synchronized
fun initFileToolComponent() {
    // The second argument is 0 here, against Int.MAX_VALUE for the router's own core component.
    initComponent(fileToolComponent, 0, "fileTool")
    adjustComponent(fileToolComponent, "default", "")
    initEvent("", fileToolComponent)
}

@Synchronized
fun initAutowiredFileToolComponent() {
    initAutowired("", fileToolComponent, "")
}
