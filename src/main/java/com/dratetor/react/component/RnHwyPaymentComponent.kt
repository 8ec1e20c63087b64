/*
 * Gives React Native the payment package and passes native payment results on to the JS side.
 * onActivityResult and emitEvent both find the React helper component and emit an event. Each then
 * calls settleWxPay("") on HwyPaymentModule in the current React context. When no helper is
 * registered, both return without doing anything.
 */
package com.dratetor.react.component

import android.content.Intent

import com.facebook.react.ReactInstanceManager
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.helper.ComponentHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.protocol.function.react.ReactHelperProtocol

class RnHwyPaymentComponent : ExtendServiceComponent(), ReactBundleProtocol {

    override fun getReactPackage(): HwyPaymentPackage {
        return HwyPaymentPackage()
    }

    /**
     * The super call runs first. Any other request code is ignored after logging.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Debugger.info("RnHwyPaymentComponent|test|requestCode|$requestCode")
        val reactHelper = ComponentHelper.getComponentByProtocol<ReactHelperProtocol>() ?: return
        var reactManager = reactHelper.reactInstanceManager as ReactInstanceManager?

        // result of a mini program payment
        if (requestCode == 13280) {
            RnHelper.emitEvent(reactManager, "miniProgramPayCallback", "")
            // The safe calls skip settling when there is no manager, context or module yet.
            reactManager?.currentReactContext?.getNativeModule(HwyPaymentModule::class.java)?.settleWxPay("")
        }
    }

    /**
     * Sends "wxPayCallback" instead of "miniProgramPayCallback", but otherwise runs the same steps
     * as the activity result branch.
     */
    fun emitEvent() {
        Debugger.info("RnHwyPaymentComponent emitevent")
        val reactHelper = ComponentHelper.getComponentByProtocol<ReactHelperProtocol>() ?: return
        var reactManager = reactHelper.reactInstanceManager as ReactInstanceManager?
        RnHelper.emitEvent(reactManager, "wxPayCallback", "")
        reactManager?.currentReactContext?.getNativeModule(HwyPaymentModule::class.java)?.settleWxPay("")
    }

    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String {
        return "hwyPay"
    }


}
