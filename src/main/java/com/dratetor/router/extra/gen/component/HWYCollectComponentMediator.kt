/*
 * Keeps one lazily built HWYCollectComponent, so its list of collected entries lives in a single
 * instance, and hands it to the router's init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.collect.HWYCollectComponent

val hWYCollectComponent: HWYCollectComponent by lazy { HWYCollectComponent() }

@Synchronized
fun initHWYCollectComponent() {
    initComponent(hWYCollectComponent, 0, "hwy_collect")
    adjustComponent(hWYCollectComponent, "default", "")
    initEvent("", hWYCollectComponent)
}

@Synchronized
fun initAutowiredHWYCollectComponent() {
    initAutowired("", hWYCollectComponent, "")
}
