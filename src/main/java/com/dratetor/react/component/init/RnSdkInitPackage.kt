/*
 * Registers RnSdkInitModule with React Native: each createNativeModules call builds a new module
 * around the given context, and the package supplies no view managers.
 */
package com.dratetor.react.component.init

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class RnSdkInitPackage : ReactPackage {

    override fun createNativeModules(reactApplicationContext: ReactApplicationContext): List<NativeModule> {
        return listOf(RnSdkInitModule(reactApplicationContext))
    }

    override fun createViewManagers(reactApplicationContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
