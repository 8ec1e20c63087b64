/*
 * Uses the name-only initAutowired form to pair the reactHelperProtocol key of TencentCosModule
 * with the ReactHelperProtocol type, creating no instance itself.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.initAutowired

@Synchronized
fun initAutowiredTencentCosModule() {
    initAutowired("reactHelperProtocol",
    "com.dratetor.react.component.tencent.TencentCosModule",
    "com.dratetor.router.protocol.function.react.ReactHelperProtocol")
}
