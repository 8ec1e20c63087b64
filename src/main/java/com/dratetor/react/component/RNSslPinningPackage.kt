/*
 * Exposes RNSslPinningModule, built with the given app context, as this package's single native
 * module to React Native. The package registers no view managers.
 */
package com.dratetor.react.component

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class RNSslPinningPackage : ReactPackage {
  override fun createNativeModules(reactApplicationContext: ReactApplicationContext): List<NativeModule> {
    return listOf<NativeModule>(RNSslPinningModule(reactApplicationContext))
  }

  override fun createViewManagers(reactApplicationContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }
}
