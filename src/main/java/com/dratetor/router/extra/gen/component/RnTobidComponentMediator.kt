/*
 * Holds one RnTobidComponent, gives initComponent the extra name tobid and wires a single event
 * record. Autowiring passes empty strings.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.RnTobidComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent

val rnTobidComponent: RnTobidComponent by lazy { RnTobidComponent() }

@Synchronized
fun initRnTobidComponent() {
    initComponent(rnTobidComponent,0,"tobid")
    adjustComponent(rnTobidComponent, "default", "")
    // This is one record with semicolon-separated fields: the first two are both
    // doShowADRewardedVideo, and the third is the Params type name.
    initEvent("doShowADRewardedVideo;doShowADRewardedVideo;com.dratetor.router.utils.Params;0;DEFAULT;params;",rnTobidComponent)
}

@Synchronized
fun initAutowiredRnTobidComponent() {
    initAutowired("",rnTobidComponent, "")
}
