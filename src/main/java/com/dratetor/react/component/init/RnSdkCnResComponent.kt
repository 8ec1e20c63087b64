/*
 * Registers a React bundle entry named sdkCnRes that supplies neither a bundle name nor a React
 * package, returning null for both.
 */
package com.dratetor.react.component.init

import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.protocol.function.react.ReactBundleProtocol

class RnSdkCnResComponent: ExtendServiceComponent(), ReactBundleProtocol {

    override fun moduleName(): String {
        return "sdkCnRes"
    }

    override fun bundleName(): String? {
        return null
    }

    override fun getReactPackage(): Any? {
        return null
    }
}
