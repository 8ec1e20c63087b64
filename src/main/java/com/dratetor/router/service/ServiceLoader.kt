/*
 * Sets up the router's components at startup and then forwards named events to them. `init` first
 * calls each generated component registration function in a fixed order, then the generated
 * autowired functions for components and modules. `eventHandler` passes an event name and its
 * parameters to `ComponentEventHelper`. If the helper throws, the caller gets an empty string back
 * after the error is shown and reported.
 */
package com.dratetor.router.service

import com.dratetor.router.core.Util
import com.dratetor.router.extra.gen.component.initAutowiredAdRouterModule
import com.dratetor.router.extra.gen.component.initAppToolComponent
import com.dratetor.router.extra.gen.component.initBatteryComponent
import com.dratetor.router.extra.gen.component.initBiscuitComponent
import com.dratetor.router.extra.gen.component.initCheckToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredChuanglanModule
import com.dratetor.router.extra.gen.component.initFileToolComponent
import com.dratetor.router.extra.gen.component.initGameProxyToolComponent
import com.dratetor.router.extra.gen.component.initGeneralComponent
import com.dratetor.router.extra.gen.component.initHWYCollectComponent
import com.dratetor.router.extra.gen.component.initHWYComponent
import com.dratetor.router.extra.gen.component.initProjectToolComponent
import com.dratetor.router.extra.gen.component.initReflectToolComponent
import com.dratetor.router.extra.gen.component.initRnAdRouterComponent
import com.dratetor.router.extra.gen.component.initRnChannelHwyCnComponent
import com.dratetor.router.extra.gen.component.initRnChuanglanComponent
import com.dratetor.router.extra.gen.component.initRnComponent
import com.dratetor.router.extra.gen.component.initRnForceUpdateComponent
import com.dratetor.router.extra.gen.component.initRnHwyPaymentComponent
import com.dratetor.router.extra.gen.component.initRnSdkCnResComponent
import com.dratetor.router.extra.gen.component.initRnSdkComponent
import com.dratetor.router.extra.gen.component.initRnSdkInitComponent
import com.dratetor.router.extra.gen.component.initAutowiredRnSdkInitModule
import com.dratetor.router.extra.gen.component.initRnShareComponent
import com.dratetor.router.extra.gen.component.initRnTakeFaceComponent
import com.dratetor.router.extra.gen.component.initRnTobidComponent
import com.dratetor.router.extra.gen.component.initRnVerityComponent
import com.dratetor.router.extra.gen.component.initScannerComponent
import com.dratetor.router.extra.gen.component.initScreenToolComponent
import com.dratetor.router.extra.gen.component.initShareRouterComponent
import com.dratetor.router.extra.gen.component.initSpToolComponent
import com.dratetor.router.extra.gen.component.initSslPinningComponent
import com.dratetor.router.extra.gen.component.initStringToolComponent
import com.dratetor.router.extra.gen.component.initTencentCOSComponent
import com.dratetor.router.extra.gen.component.initAutowiredTencentCosModule
import com.dratetor.router.extra.gen.component.initUniversalComponent
import com.dratetor.router.extra.gen.component.initWechatComponent
import com.dratetor.router.extra.gen.component.initAutowiredRnComponent
import com.dratetor.router.extra.gen.component.initAutowiredProjectToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredAppToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredUniversalComponent
import com.dratetor.router.extra.gen.component.initAutowiredRnSdkComponent
import com.dratetor.router.extra.gen.component.initAutowiredFileToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredShareRouterComponent
import com.dratetor.router.extra.gen.component.initAutowiredHWYCollectComponent
import com.dratetor.router.extra.gen.component.initAutowiredGameProxyToolComponent
import com.dratetor.router.helper.ComponentEventHelper

/**
 * The private constructor blocks instances, so callers reach this code only through the companion
 * object's static members.
 */
class ServiceLoader private constructor() {
    companion object {
        private val TAG = "ServiceLoader"

        @Synchronized
        @JvmStatic
        fun init() {
            // Nothing in this method catches exceptions. A throw from any init stops `init()` at
            // that call and skips every later component and autowired init.
            initScannerComponent()
            initRnComponent()
            initTencentCOSComponent()
            initWechatComponent()
            initProjectToolComponent()
            initStringToolComponent()
            initBiscuitComponent()
            initAppToolComponent()
            initRnChuanglanComponent()
            initScreenToolComponent()
            initGeneralComponent()
            initReflectToolComponent()
            initSslPinningComponent()
            initUniversalComponent()
            initHWYComponent()
            initRnSdkCnResComponent()
            initRnTakeFaceComponent()
            initRnSdkComponent()
            initRnChannelHwyCnComponent()
            initCheckToolComponent()
            initFileToolComponent()
            initRnTobidComponent()
            initRnVerityComponent()
            initShareRouterComponent()
            initRnSdkInitComponent()
            initHWYCollectComponent()
            initRnAdRouterComponent()
            initRnForceUpdateComponent()
            initRnShareComponent()
            initGameProxyToolComponent()
            initBatteryComponent()
            initRnHwyPaymentComponent()
            initSpToolComponent()

            //自动化生成的
            // These autowired inits pair with a subset of the components registered above
            // (Rn, ProjectTool, AppTool and so on). Each one runs only after its matching
            // component init, because the whole component block finishes first. Calls to
            // components that exist nowhere have left this block (see the README).
            initAutowiredRnComponent()
            initAutowiredProjectToolComponent()
            initAutowiredAppToolComponent()
            initAutowiredUniversalComponent()
            initAutowiredRnSdkComponent()
            initAutowiredFileToolComponent()
            initAutowiredShareRouterComponent()
            initAutowiredHWYCollectComponent()
            initAutowiredGameProxyToolComponent()
            //自动化生成的
            initAutowiredAdRouterModule()
            initAutowiredTencentCosModule()
            initAutowiredChuanglanModule()
            initAutowiredRnSdkInitModule()
        }

        @JvmStatic
        fun eventHandler(eventName: String, params: Any?): Any {
            // The `try` is used as an expression, so its value is either the helper's result or
            // the empty string from the catch branch.
            return try {
                ComponentEventHelper.eventHandler(eventName, params);
            } catch (e: Throwable) {
                // These two `Util` calls run outside the `try`, so an exception thrown by either
                // of them goes up to the caller. The toast is shown first, then the throwable is
                // passed on for reporting.
                Util.toastError()
                Util.sendErrorMessageWithNkt(e);
                ""
            }
        }
    }
}
