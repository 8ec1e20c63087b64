/*
 * Calls the name-only initAutowired overload, which pairs the collectionProtocol key of
 * RnSdkInitModule with the CollectionProtocol type name and creates no instance here.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.initAutowired

@Synchronized
fun initAutowiredRnSdkInitModule() {
    initAutowired("collectionProtocol",
        "com.dratetor.react.component.init.RnSdkInitModule",
        "com.dratetor.router.protocol.function.CollectionProtocol")
}
