/*
 * Holds one SslPinningComponent, passes ssl_pinning as its extra name to initComponent, and
 * registers no events or autowired fields.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.SslPinningComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent

/**
 * Created on first read, whether that read comes from either init function or from other code.
 */
val sslPinningComponent: SslPinningComponent by lazy { SslPinningComponent() }

@Synchronized
fun initSslPinningComponent() {
    initComponent(sslPinningComponent,0,"ssl_pinning")
    adjustComponent(sslPinningComponent, "default", "")
    initEvent("",sslPinningComponent)
}

@Synchronized
fun initAutowiredSslPinningComponent() {
    initAutowired("",sslPinningComponent, "")
}
