/*
 * Keeps one lazily built BatteryComponent and passes it, with one event entry, to the router's
 * init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.react.component.battery.kt.BatteryComponent

val batteryComponent: BatteryComponent by lazy { BatteryComponent() }

@Synchronized
fun initBatteryComponent() {
    initComponent(batteryComponent, 0, "battery")
    adjustComponent(batteryComponent, "default", "")
    // The entry names getBatteryLevel as both the event and the method, with no parameter type
    // given.
    initEvent("getBatteryLevel;getBatteryLevel;;0;DEFAULT;;", batteryComponent)
}

@Synchronized
fun initAutowiredBatteryComponent() {
    initAutowired("", batteryComponent, "")
}
