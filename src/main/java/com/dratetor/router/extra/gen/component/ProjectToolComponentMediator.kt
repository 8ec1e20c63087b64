/*
 * Keeps one lazily built ProjectToolComponent and hands it to the router's init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.tool.ProjectToolComponent

val projectToolComponent: ProjectToolComponent by lazy { ProjectToolComponent() }

@Synchronized
fun initProjectToolComponent() {
    initComponent(projectToolComponent, 0, "projectTool")
    adjustComponent(projectToolComponent, "default", "")
    initEvent("", projectToolComponent)
}

@Synchronized
fun initAutowiredProjectToolComponent() {
    initAutowired("", projectToolComponent, "")
}
