/*
 * Hands the share plugin to the React Native host: getReactPackage supplies RnSharePackage,
 * bundleName is null, and moduleName is SharePluginModule.
 */
package com.dratetor.react.component

import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.protocol.function.react.ReactBundleProtocol

/**
 * 分享插件：把 SharePluginModule 交给 RN 宿主
 */
class RnShareComponent : ExtendServiceComponent(), ReactBundleProtocol {

    override fun getReactPackage(): Any {
        return RnSharePackage()
    }

    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String {
        return "SharePluginModule"
    }
}
