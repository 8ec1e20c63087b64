/*
 * Registers TencentCosModule, from the tencent subpackage, as the only native module React Native
 * receives from this package; createViewManagers returns an empty list, so no native views are
 * added.
 */
package com.dratetor.react.component

import com.dratetor.react.component.tencent.TencentCosModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class TencentCosPackage: ReactPackage {
    override fun createNativeModules(reactApplicationContext: ReactApplicationContext): List<NativeModule> {
        return listOf(TencentCosModule(reactApplicationContext))
    }

    override fun createViewManagers(reactApplicationContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
