/*
 * Holds one RnVerityComponent, names it AuthVerify to initComponent, and gives initEvent three
 * records joined by backticks. Autowiring passes empty strings.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.RnVerityComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent

val rnVerityComponent: RnVerityComponent by lazy { RnVerityComponent() }

@Synchronized
fun initRnVerityComponent() {
    initComponent(rnVerityComponent,0,"AuthVerify")
    adjustComponent(rnVerityComponent, "default", "")
    // Backticks separate the three records and semicolons separate their fields. The keys
    // doShowSlideCheck and show_slide_check share the second field, while after_doinit leaves its
    // type field empty.
    initEvent("after_doinit;afterInit;;0;DEFAULT;;" +
            "`doShowSlideCheck;doShowSlideCheck;com.dratetor.router.utils.Params;0;DEFAULT;params;" +
            "`show_slide_check;doShowSlideCheck;com.dratetor.router.utils.Params;0;DEFAULT;params;",rnVerityComponent)
}

@Synchronized
fun initAutowiredRnVerityComponent() {
    initAutowired("",rnVerityComponent, "")
}
