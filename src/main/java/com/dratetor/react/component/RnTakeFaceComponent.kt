/*
 * Gives React Native a new TakeFacePackage under the module name "TakeFaceComponent", with null as
 * its bundle name.
 */
package com.dratetor.react.component

import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.protocol.function.react.ReactBundleProtocol

/**
 * react 内调用人脸识别的组件
 * */
class RnTakeFaceComponent : ExtendServiceComponent(), ReactBundleProtocol {

    override fun getReactPackage(): TakeFacePackage {
        return TakeFacePackage()
    }

    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String {
        return "TakeFaceComponent"
    }

    companion object {
        /**
         * Holds the class's simple name.
         */
        val TAG: String = RnTakeFaceComponent::class.java.simpleName
    }
}
