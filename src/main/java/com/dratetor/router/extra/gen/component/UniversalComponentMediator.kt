/*
 * Keeps one lazily built UniversalComponent and hands it to the router's init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.universal.UniversalComponent

val universalComponent: UniversalComponent by lazy { UniversalComponent() }

/**
 * Its three calls run under the file's lock in this fixed order: initComponent, adjustComponent,
 * initEvent.
 */
@Synchronized
fun initUniversalComponent() {
    initComponent(universalComponent, 0, "universal")
    adjustComponent(universalComponent, "default", "")
    initEvent("", universalComponent)
}

@Synchronized
fun initAutowiredUniversalComponent() {
    initAutowired("", universalComponent, "")
}
