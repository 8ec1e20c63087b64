/*
 * Registers two camera libraries with React Native in one package, RCTCamera and
 * org.reactnative.camera, each contributing one native module and one view manager.
 */
package com.dratetor.react.component

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.lwansbrough.RCTCamera.RCTCameraModule
import com.lwansbrough.RCTCamera.RCTCameraViewManager
import org.reactnative.camera.CameraModule
import org.reactnative.camera.CameraViewManager

class TakeFacePackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // The modules take the React context, while the view managers below are built without it.
        return listOf(RCTCameraModule(reactContext), CameraModule(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return listOf(RCTCameraViewManager(), CameraViewManager())
    }
}
