/*
 * Keeps one lazily built GameProxyToolComponent and hands it to the router's init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.router.tool.GameProxyToolComponent

/**
 * Reading this property first constructs the component; every later read, from either function,
 * returns that same object.
 */
val gameProxyToolComponent: GameProxyToolComponent by lazy { GameProxyToolComponent() }

@Synchronized
fun initGameProxyToolComponent() {
    initComponent(gameProxyToolComponent, 0, "gameProxyTool")
    adjustComponent(gameProxyToolComponent, "default", "")
    initEvent("", gameProxyToolComponent)
}

@Synchronized
fun initAutowiredGameProxyToolComponent() {
    initAutowired("", gameProxyToolComponent, "")
}
