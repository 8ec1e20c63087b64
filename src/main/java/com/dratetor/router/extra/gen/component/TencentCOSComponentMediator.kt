/*
 * Holds one TencentCOSComponent, named android_tencentcos to initComponent, with a single
 * doUploadImageCos event record and empty autowiring strings.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.TencentCOSComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent

val tencentCOSComponent: TencentCOSComponent by lazy { TencentCOSComponent() }

@Synchronized
fun initTencentCOSComponent() {
    initComponent(tencentCOSComponent,0,"android_tencentcos")
    adjustComponent(tencentCOSComponent, "default", "")
    // Like the other Params records, its fields run key, name, Params type, 0, DEFAULT, params,
    // and an empty last field.
    initEvent("doUploadImageCos;doUploadImageCos;com.dratetor.router.utils.Params;0;DEFAULT;params;",tencentCOSComponent)
}

@Synchronized
fun initAutowiredTencentCOSComponent() {
    initAutowired("",tencentCOSComponent, "")
}
