/*
 * Registers a React bundle entry named sdkInit with no bundle name and an RnSdkInitPackage as its
 * React package. Each getReactPackage call builds a new package. initApplication only defers to
 * the base class.
 */
package com.dratetor.react.component.init

import android.content.pm.PackageManager

import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.utils.Params

class RnSdkInitComponent: ExtendServiceComponent(), ReactBundleProtocol {

    override fun moduleName(): String {
        return "sdkInit"
    }

    override fun bundleName(): String? {
        return null
    }

    override fun getReactPackage(): Any {
        return RnSdkInitPackage()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun initApplication(params: Params) {
        super.initApplication(params)
    }
}
