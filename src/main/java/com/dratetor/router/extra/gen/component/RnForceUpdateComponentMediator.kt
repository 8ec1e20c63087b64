/*
 * Keeps one lazily built RnForceUpdateComponent and hands it to the router's init calls.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.react.component.RnForceUpdateComponent

val rnForceUpdateComponent: RnForceUpdateComponent by lazy { RnForceUpdateComponent() }

@Synchronized
fun initRnForceUpdateComponent() {
    initComponent(rnForceUpdateComponent, 0, "force_update")
    adjustComponent(rnForceUpdateComponent, "default", "")
    // The string holds three backtick-separated entries. interceptInit, taking a String named
    // eventData, is hooked before both init event names, doInit and event_init, so it runs under
    // either naming. doReqCheckVersion takes Params named data.
    initEvent("before_doInit;interceptInit;java.lang.String;0;DEFAULT;eventData;`before_event_init;interceptInit;java.lang.String;0;DEFAULT;eventData;`doReqCheckVersion;doReqCheckVersion;com.dratetor.router.utils.Params;0;DEFAULT;data;", rnForceUpdateComponent)
}

@Synchronized
fun initAutowiredRnForceUpdateComponent() {
    initAutowired("", rnForceUpdateComponent, "")
}
