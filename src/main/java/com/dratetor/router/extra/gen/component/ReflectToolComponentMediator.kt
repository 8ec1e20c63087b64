/*
 * Keeps one lazily built ReflectToolComponent and hands it to the router's init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.tool.ReflectToolComponent

/**
 * The lazy delegate uses its default synchronized mode, so threads racing on first access still
 * get one instance.
 */
val reflectToolComponent: ReflectToolComponent by lazy { ReflectToolComponent() }

@Synchronized
fun initReflectToolComponent() {
    initComponent(reflectToolComponent, 0, "reflectTool")
    adjustComponent(reflectToolComponent, "default", "")
    initEvent("", reflectToolComponent)
}

@Synchronized
fun initAutowiredReflectToolComponent() {
    initAutowired("", reflectToolComponent, "")
}
