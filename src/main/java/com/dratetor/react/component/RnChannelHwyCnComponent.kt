/*
 * A router service component that provides RnChannelHwyCnPackage under the bundle and module name
 * "channelHwyCn". On the first onCreate of this instance, it asks the app tool to enable hardware
 * acceleration.
 */
package com.dratetor.react.component

import android.app.Activity
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.utils.Params
import sdk.proxy.protocol.AppToolProtocol

class RnChannelHwyCnComponent : ExtendServiceComponent(), ReactBundleProtocol {
    /**
     * Once this is set, later onCreate calls on the same instance skip the acceleration request.
     */
    private var flag = false
    override fun bundleName(): String {
        return "channelHwyCn"
    }

    override fun moduleName(): String {
        return "channelHwyCn"
    }

    override fun getReactPackage(): Any {
        return RnChannelHwyCnPackage()
    }

    override fun onCreate(activity: Activity, params: Params) {
        if (!flag) {
            // 硬件加速
            flag = true
            val appToolProtocol: AppToolProtocol? = appTool()
            // This uses getActivity() rather than the activity parameter. It throws if
            // getActivity() is null, and does nothing when appTool() returns null.
            appToolProtocol?.openHardwareAccelerated(getActivity()!!)
        }
    }
}
