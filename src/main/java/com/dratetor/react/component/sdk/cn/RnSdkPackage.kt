/*
 * Gathers this SDK's native modules and view managers into one React Native package.
 * RnSdkComponent returns it from getReactPackage, so the four modules and the four view managers
 * are registered together when the host builds its React instance.
 */
package com.dratetor.react.component.sdk.cn

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.dratetor.react.component.provider.AccProviderModule
import com.dratetor.react.component.sdk.cn.viewmanager.CustomRnVerifyEditView
import com.dratetor.react.component.sdk.cn.viewmanager.HwyCircleProgressBar
import com.dratetor.react.component.sdk.cn.viewmanager.QRCodeImageView
import com.dratetor.react.component.sdk.cn.viewmanager.VerifyCodeViewManager

class RnSdkPackage : ReactPackage {
    /**
     * Builds new module instances with the given context on each call, and each one is reachable
     * from JS under its getName value.
     */
    override fun createNativeModules(reactApplicationContext: ReactApplicationContext): List<NativeModule> {
        return listOf(
            RnSdkModule(reactApplicationContext),
            RnSdkDockModule(reactApplicationContext),
            RnSdkAuthModule(reactApplicationContext),
            AccProviderModule(reactApplicationContext)
        )
    }

    /**
     * These managers expose the verify-code views, the circular progress bar and the QR code image
     * to JS as native components.
     */
    override fun createViewManagers(reactApplicationContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return listOf(
            CustomRnVerifyEditView(),
            VerifyCodeViewManager(),
            HwyCircleProgressBar(),
            QRCodeImageView()
        )
    }
}
