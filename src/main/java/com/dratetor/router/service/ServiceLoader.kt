package com.dratetor.router.service

import com.dratetor.router.core.Util
import com.dratetor.router.extra.gen.component.initAutowiredAdRouterModule
import com.dratetor.router.extra.gen.component.initApcgComponent
import com.dratetor.router.extra.gen.component.initAppToolComponent
import com.dratetor.router.extra.gen.component.initBatteryComponent
import com.dratetor.router.extra.gen.component.initAutowiredBatteryModule
import com.dratetor.router.extra.gen.component.initBiscuitComponent
import com.dratetor.router.extra.gen.component.initChannelToolComponent
import com.dratetor.router.extra.gen.component.initCheckToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredChuanglanModule
import com.dratetor.router.extra.gen.component.initCocos2dComponent
import com.dratetor.router.extra.gen.component.initCodePushComponent
import com.dratetor.router.extra.gen.component.initAutowiredCodePushModule
import com.dratetor.router.extra.gen.component.initDataStationComponent
import com.dratetor.router.extra.gen.component.initDeviceCapComponent
import com.dratetor.router.extra.gen.component.initAutowiredDeviceInfoModule
import com.dratetor.router.extra.gen.component.initDiskToolComponent
import com.dratetor.router.extra.gen.component.initDownloadToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredEditTextModule
import com.dratetor.router.extra.gen.component.initEventManageComponent
import com.dratetor.router.extra.gen.component.initAutowiredEventModule
import com.dratetor.router.extra.gen.component.initFileToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredForceUpdateModule
import com.dratetor.router.extra.gen.component.initFoundationComponent
import com.dratetor.router.extra.gen.component.initAutowiredFoundationModule
import com.dratetor.router.extra.gen.component.initGameProxyToolComponent
import com.dratetor.router.extra.gen.component.initGeneralComponent
import com.dratetor.router.extra.gen.component.initGetInformationComponent
import com.dratetor.router.extra.gen.component.initHWYCollectComponent
import com.dratetor.router.extra.gen.component.initHWYComponent
import com.dratetor.router.extra.gen.component.initHWYOAIDComponent
import com.dratetor.router.extra.gen.component.initImageComponent
import com.dratetor.router.extra.gen.component.initIoToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredLoginObservable
import com.dratetor.router.extra.gen.component.initAutowiredLoginObserver
import com.dratetor.router.extra.gen.component.initMediaToolComponent
import com.dratetor.router.extra.gen.component.initMicroToolComponent
import com.dratetor.router.extra.gen.component.initMultiBundleComponent
import com.dratetor.router.extra.gen.component.initNetworkComponent
import com.dratetor.router.extra.gen.component.initPermissionComponent
import com.dratetor.router.extra.gen.component.initAutowiredProjectInfoModule
import com.dratetor.router.extra.gen.component.initProjectToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredReactFoundationActivity
import com.dratetor.router.extra.gen.component.initReflectToolComponent
import com.dratetor.router.extra.gen.component.initRnAdRouterComponent
import com.dratetor.router.extra.gen.component.initRnChannelHwyCnComponent
import com.dratetor.router.extra.gen.component.initRnChuanglanComponent
import com.dratetor.router.extra.gen.component.initRnComponent
import com.dratetor.router.extra.gen.component.initRnForceUpdateComponent
import com.dratetor.router.extra.gen.component.initRnGetInformationComponent
import com.dratetor.router.extra.gen.component.initRnHwyPaymentComponent
import com.dratetor.router.extra.gen.component.initRnRoundTableComponent
import com.dratetor.router.extra.gen.component.initRnSdkCnResComponent
import com.dratetor.router.extra.gen.component.initRnSdkComponent
import com.dratetor.router.extra.gen.component.initRnSdkInitComponent
import com.dratetor.router.extra.gen.component.initAutowiredRnSdkInitModule
import com.dratetor.router.extra.gen.component.initRnSdkRuleComponent
import com.dratetor.router.extra.gen.component.initRnShareComponent
import com.dratetor.router.extra.gen.component.initRnTakeFaceComponent
import com.dratetor.router.extra.gen.component.initRnTobidComponent
import com.dratetor.router.extra.gen.component.initRnVerityComponent
import com.dratetor.router.extra.gen.component.initRnYcComponent
import com.dratetor.router.extra.gen.component.initAutowiredRnYcModule
import com.dratetor.router.extra.gen.component.initScannerComponent
import com.dratetor.router.extra.gen.component.initScreenShotComponent
import com.dratetor.router.extra.gen.component.initScreenToolComponent
import com.dratetor.router.extra.gen.component.initSetInformationComponent
import com.dratetor.router.extra.gen.component.initShareRouterComponent
import com.dratetor.router.extra.gen.component.initSmartServiceComponent
import com.dratetor.router.extra.gen.component.initSpToolComponent
import com.dratetor.router.extra.gen.component.initSplashComponent
import com.dratetor.router.extra.gen.component.initSslPinningComponent
import com.dratetor.router.extra.gen.component.initStringToolComponent
import com.dratetor.router.extra.gen.component.initTencentCOSComponent
import com.dratetor.router.extra.gen.component.initAutowiredTencentCosModule
import com.dratetor.router.extra.gen.component.initTimeToolComponent
import com.dratetor.router.extra.gen.component.initUniversalComponent
import com.dratetor.router.extra.gen.component.initVibratorComponent
import com.dratetor.router.extra.gen.component.initWechatComponent
import com.dratetor.router.extra.gen.component.initXmlToJsonComponent
import com.dratetor.router.extra.gen.component.initAutowiredYCBasic
import com.dratetor.router.extra.gen.component.initYcComponent
import com.dratetor.router.extra.gen.component.initAutowiredZhifuObservable
import com.dratetor.router.extra.gen.component.initAutowiredHWYOAIDComponent
import com.dratetor.router.extra.gen.component.initAutowiredRnComponent
import com.dratetor.router.extra.gen.component.initAutowiredGetInformationComponent
import com.dratetor.router.extra.gen.component.initAutowiredFoundationComponent
import com.dratetor.router.extra.gen.component.initAutowiredProjectToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredAppToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredRnGetInformationComponent
import com.dratetor.router.extra.gen.component.initAutowiredUniversalComponent
import com.dratetor.router.extra.gen.component.initAutowiredRnSdkComponent
import com.dratetor.router.extra.gen.component.initAutowiredScreenShotComponent
import com.dratetor.router.extra.gen.component.initAutowiredFileToolComponent
import com.dratetor.router.extra.gen.component.initAutowiredShareRouterComponent
import com.dratetor.router.extra.gen.component.initAutowiredHWYCollectComponent
import com.dratetor.router.extra.gen.component.initAutowiredCodePushComponent
import com.dratetor.router.extra.gen.component.initAutowiredGameProxyToolComponent
import com.dratetor.router.helper.ComponentEventHelper

/**
 * Holds only static entry points; the private constructor means it is never instantiated, and
 * every call goes through the companion.
 */
class ServiceLoader private constructor() {
    companion object {
        private val TAG = "ServiceLoader"

        /**
         * Locks on the companion object, so concurrent callers run one after another rather than
         * interleaving registrations. Nothing here records that init already ran, so a second call
         * repeats every step below.
         */
        @Synchronized
        @JvmStatic
        fun init() {
            // Every plain component init runs first, before any autowired step. A call added to
            // this block runs before all of the autowired inits further down.
            initCocos2dComponent()
            initScannerComponent()
            initDiskToolComponent()
            initHWYOAIDComponent()
            initXmlToJsonComponent()
            initRnComponent()
            initGetInformationComponent()
            initNetworkComponent()
            initFoundationComponent()
            initTencentCOSComponent()
            initWechatComponent()
            initImageComponent()
            initIoToolComponent()
            initProjectToolComponent()
            initStringToolComponent()
            initApcgComponent()
            initEventManageComponent()
            initTimeToolComponent()
            initDownloadToolComponent()
            initBiscuitComponent()
            initAppToolComponent()
            initChannelToolComponent()
            initRnChuanglanComponent()
            initScreenToolComponent()
            initMediaToolComponent()
            initRnYcComponent()
            initGeneralComponent()
            initVibratorComponent()
            initRnGetInformationComponent()
            initReflectToolComponent()
            initSslPinningComponent()
            initMicroToolComponent()
            initYcComponent()
            initRnSdkRuleComponent()
            initUniversalComponent()
            initHWYComponent()
            initRnSdkCnResComponent()
            initSetInformationComponent()
            initDeviceCapComponent()
            initSplashComponent()
            initRnRoundTableComponent()
            initRnTakeFaceComponent()
            initRnSdkComponent()
            initRnChannelHwyCnComponent()
            initScreenShotComponent()
            initCheckToolComponent()
            initSmartServiceComponent()
            initFileToolComponent()
            initRnTobidComponent()
            initRnVerityComponent()
            initShareRouterComponent()
            initRnSdkInitComponent()
            initHWYCollectComponent()
            initCodePushComponent()
            initRnAdRouterComponent()
            initRnForceUpdateComponent()
            initDataStationComponent()
            initRnShareComponent()
            initMultiBundleComponent()
            initGameProxyToolComponent()
            initBatteryComponent()
            initPermissionComponent()
            initRnHwyPaymentComponent()
            initSpToolComponent()

            //自动化生成的
            initAutowiredHWYOAIDComponent()
            // These autowired inits pair with a subset of the components registered above
            // (HWYOAID, Rn, GetInformation and so on). Each one runs only after its matching
            // component init, because the whole component block finishes first. This block starts
            // with initAutowiredHWYOAIDComponent on the line above.
            initAutowiredRnComponent()
            initAutowiredGetInformationComponent()
            initAutowiredFoundationComponent()
            initAutowiredProjectToolComponent()
            initAutowiredAppToolComponent()
            initAutowiredRnGetInformationComponent()
            initAutowiredUniversalComponent()
            initAutowiredRnSdkComponent()
            initAutowiredScreenShotComponent()
            initAutowiredFileToolComponent()
            initAutowiredShareRouterComponent()
            initAutowiredHWYCollectComponent()
            initAutowiredCodePushComponent()
            initAutowiredGameProxyToolComponent()
            //自动化生成的
            initAutowiredEditTextModule()
            initAutowiredLoginObservable()
            initAutowiredYCBasic()
            initAutowiredAdRouterModule()
            initAutowiredZhifuObservable()
            initAutowiredDeviceInfoModule()
            initAutowiredTencentCosModule()
            initAutowiredReactFoundationActivity()
            initAutowiredFoundationModule()
            initAutowiredLoginObserver()
            initAutowiredForceUpdateModule()
            initAutowiredChuanglanModule()
            initAutowiredEventModule()
            initAutowiredBatteryModule()
            initAutowiredRnSdkInitModule()
            initAutowiredProjectInfoModule()
            initAutowiredCodePushModule()
            initAutowiredRnYcModule()
        }

        @JvmStatic
        fun eventHandler(eventName: String, params: Any?): Any {
            // On success, whatever ComponentEventHelper.eventHandler returns is passed through
            // unchanged.
            return try {
                ComponentEventHelper.eventHandler(eventName, params);
            } catch (e: Throwable) {
                // The toast runs before the error report. If toastError throws,
                // sendErrorMessageWithNkt is skipped and that new throwable leaves this method.
                // The same applies if the report call itself throws.
                Util.toastError()
                Util.sendErrorMessageWithNkt(e);
                ""
            }
        }
    }
}
