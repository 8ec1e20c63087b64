/*
 * A router service component that exposes AdRouterPackage to React Native under the module name
 * "hwyAdRouter". It reports a null bundle name.
 */
package com.dratetor.react.component

import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.protocol.function.react.ReactBundleProtocol

class RnAdRouterComponent : ExtendServiceComponent(), ReactBundleProtocol {
    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String {
        return "hwyAdRouter"
    }

    override fun getReactPackage(): Any {
        return AdRouterPackage()
    }
}
