/*
 * Lets a Unity-side caller read and switch the device flashlight. Each method works through a
 * flashlight helper that is built on first use, then wraps the outcome in a success event and
 * hands it to the game proxy tool; if that tool is absent, nothing is sent.
 */
package com.dratetor.react.component

import bjm.fastjson.JSONObject
import com.jalvivel.foundation.utils.FlashLighUtils
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.utils.Params

class ScannerComponent: ServiceComponent(), ReactBundleProtocol {

    private val flashLighUtils by lazy {
        FlashLighUtils(context)
    }

    override fun getReactPackage(): Any {
        return ScannerPackage()
    }

    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String {
        return "ScannerComponent"
    }

    fun doGetFlashSate() {
        // An unavailable light gives "0", an available light that is on gives "2", and an
        // available light that is off gives "1".
        val state = if (!flashLighUtils.isAvailable()) "0" else if (flashLighUtils.isEnabled()) "2" else "1"
        val jsonObject = JSONObject()
        jsonObject.put("state", state)
        ToolHelper.gameProxyTool()?.let {
            val jsonString = it.createEventWithSuccess("doQRScan", jsonObject, "").toString()
            it.callUnity(jsonString)
        }
    }

    fun doOperateFlash(params: Params) {
        val operate = params.getString("operate")
        // An empty operate changes nothing and sends no event, while any value other than "open"
        // passes false to the helper.
        if (operate.isNotEmpty()) {
            flashLighUtils.setFlashlight(operate == "open")
            ToolHelper.gameProxyTool()?.let {
                val jsonObject = JSONObject()
                jsonObject.put("operate", operate)
                val jsonString = it.createEventWithSuccess("doOperateFlash", jsonObject, "").toString()
                it.callUnity(jsonString)
            }
        }
    }


}
