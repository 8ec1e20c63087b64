/*
 * Drives a one-key phone login through OneKeyLoginManager and logs each stage to AcquisitionTools
 * as easylogin steps 1 to 5. init sets up the SDK, and initSuccessParams checks a switch before
 * starting getPhoneInfo. The success callback of getPhoneInfo chains into loginAuth, so the stages
 * run in order through nested asynchronous callbacks. A successful login saves the phone number,
 * operator, protocol fields and token as EasyLoginData. Failures in the later stages report
 * preLoginFail to EasyLoginProtocol, and all failures are logged with the SDK status through
 * collectNetWorkError.
 */
package com.dratetor.react.component

import bjm.fastjson.JSON
import bjm.fastjson.JSONObject

import com.zaltador.collect.tools.AcquisitionTools
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.jalvivel.foundation.bean.AppInfoData
import com.jalvivel.foundation.bean.EasyLoginData
import com.jalvivel.foundation.tools.BaseSdkTools
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.helper.ComponentHelper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.protocol.function.EasyLoginProtocol
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.utils.Params

class RnChuanglanComponent: ExtendServiceComponent(), ReactBundleProtocol {
    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String? {
        return "ChuanglanComponent"
    }

    override fun init(params: Params) {
        // Falls back to "p1" when params carry no appId.
        val appId = params.getString("appId", "p1")
        Debugger.info("chuanglan, appId: $appId")
        // Step 1 joins the SIM operator code and the SDK operator type with "-2-". Steps 3 and 5
        // repeat this format, and step 4 prefixes it with the status and a comma.
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(
            context, "easylogin", "1",
            AppInfoData.getSimOperatorCode() + "-2-" +
                    OneKeyLoginManager.getInstance().getOperatorType(context),"1");
        OneKeyLoginManager.getInstance().setTimeOutForPreLogin(10)
        OneKeyLoginManager.getInstance().setDebug(true)
        OneKeyLoginManager.getInstance().init(context, appId) { status: Int, msg: String? ->
            Debugger.info("chuanglan init, status：$status, msg:$msg")
            // Only status 1022 counts as a successful init here; any other status is logged as a
            // network error. initSuccessParams neither waits for nor checks this result.
            if (status != 1022) {
                AcquisitionTools.getInstance().collectNetWorkError(context, "easyloginsdk", "131", status.toString(), msg)
            }
        }
    }

    /**
     * Copies the stored appId component parameter into JSON and passes it to the check tool.
     * Nothing happens when checkTool returns null.
     */
    fun afterInit() {
        val deviceData: JSONObject = JSONObject()
        deviceData["appId"] = getComponentParams("appId")

        ToolHelper.checkTool()?.let {
            it.checkComponentParams("创蓝免密", deviceData.toJSONString())
        }
    }


    /**
     * Step 2 logs the switch value. When the switch is off the flow stops here, so getPhoneInfo
     * and loginAuth never run and EasyLoginProtocol gets no callback.
     */
    override fun initSuccessParams(objJson: JSONObject) {
        val isShowEasyLoginSwitch = BaseSdkTools.getInstance().getIsShowEasyLoginSwitch(context)
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(
            context, "easylogin", "2",
            isShowEasyLoginSwitch.toString(),"1");
        if (!isShowEasyLoginSwitch) return

        getPhoneInfo(objJson)
    }

    private fun getPhoneInfo(objJson: JSONObject) {
        // Read once, so the step 3 and step 4 events carry the same operator type.
        val operatorType = OneKeyLoginManager.getInstance().getOperatorType(context)
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(
            context, "easylogin", "3",
            AppInfoData.getSimOperatorCode() + "-2-" + operatorType,"1")
        Debugger.info("chuanglan getPhoneInfo before simOP:$operatorType")
        OneKeyLoginManager.getInstance().getPhoneInfo { status: Int, msg ->
            Debugger.info("chuanglan getPhoneInfo, status：$status, msg:$msg")
            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(
                context, "easylogin", "4", status.toString()+","+AppInfoData.getSimOperatorCode() + "-2-" + operatorType,"1");
            // Any status other than 1022 ends the flow with preLoginFail and a network-error
            // event. Only 1022 continues, with msg passed on as the phone-info JSON.
            if (status != 1022) {
                ComponentHelper.getComponent<EasyLoginProtocol>()?.preLoginFail(msg)
                AcquisitionTools.getInstance().collectNetWorkError(context, "easyloginsdk", "131", status.toString(), msg)
                return@getPhoneInfo
            }
            loginAuth(objJson, msg)
        }
    }

    /**
     * data must parse as a JSON object. Its number, telecom, protocolName and protocolUrl fields
     * fill EasyLoginData before authorization starts.
     */
    private fun loginAuth(objJson: JSONObject, data: String) {
        val easyLoginData = EasyLoginData()
        val json = JSON.parseObject(data)
        easyLoginData.number = json.getString("number")
        easyLoginData.operatorName = json.getString("telecom")
        easyLoginData.protocolName = json.getString("protocolName")
        easyLoginData.protocolUrl = json.getString("protocolUrl")

        OneKeyLoginManager.getInstance().loginAuth { status: Int, msg: String? ->
            // on success the message carries the login token, which is kept out of the log
            Debugger.info("chuanglan loginAuth, status：$status, msg:${if (status == 1000) "" else msg}")
            // Only status 1000 is treated as success, and msg must then be JSON holding a token
            // field.
            if (status == 1000) {
                val token = JSON.parseObject(msg).getString("token")
                easyLoginData.token = token
                easyLoginData.sdkSupplier = "1"
                BaseSdkTools.getInstance().saveEasyLoginData(easyLoginData)
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(
                    context, "easylogin", "5",
                    AppInfoData.getSimOperatorCode() + "-2-" +
                            OneKeyLoginManager.getInstance().getOperatorType(context),"1");
                // preLoginSuccess fires only when objJson is empty. With a non-empty objJson the
                // data is saved, but no protocol callback is made.
                if (objJson.isEmpty()) {
                    ComponentHelper.getComponent<EasyLoginProtocol>()?.preLoginSuccess()
                }
            } else {
                // Mirrors the failure path of getPhoneInfo: preLoginFail followed by a
                // network-error event with the status.
                ComponentHelper.getComponent<EasyLoginProtocol>()?.preLoginFail(msg)
                AcquisitionTools.getInstance().collectNetWorkError(context, "easyloginsdk", "131", status.toString(), msg)
            }
        }
    }

    /**
     * Builds a new ChuanglanPackage on every call.
     */
    override fun getReactPackage(): ChuanglanPackage {
        return ChuanglanPackage()
    }
}
