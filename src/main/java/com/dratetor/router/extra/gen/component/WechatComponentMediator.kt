/*
 * Registers one lazily built WechatComponent with the router, then its group and the share-result
 * event it serves; autowiring is a separate call, made after initWechatComponent.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import com.dratetor.react.component.WechatComponent

val wechatComponent: WechatComponent by lazy { WechatComponent() }

@Synchronized
fun initWechatComponent() {
    initComponent(wechatComponent, 0, "share_weixin")
    adjustComponent(wechatComponent, "default", "")
    // The semicolon-separated descriptor names the weChatShareResult event, a String parameter and
    // the DEFAULT thread, so ComponentEventHelper runs it on the caller's thread.
    initEvent("weChatShareResult;weChatShareResult;java.lang.String;0;DEFAULT;code;", wechatComponent)
}

@Synchronized
fun initAutowiredWechatComponent() {
    initAutowired("", wechatComponent, "")
}
