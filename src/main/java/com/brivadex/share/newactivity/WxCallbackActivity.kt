/*
 * Takes the intent that the WeChat SDK hands back after a login, share or mini-program launch, and
 * reports the outcome either to the React Native side or to a native callback. onCreate fetches
 * the shared IWXAPI from ProxyPool and passes the intent to handleIntent with this activity as the
 * event handler, which leads to onResp. onResp branches on the error code and then on the request
 * type. The activity finishes right after handling, so it shows no UI of its own.
 */
package com.brivadex.share.newactivity

import android.app.Activity
import android.os.Bundle
import com.jalvivel.foundation.tools.BaseSdkTools
import com.dratetor.react.component.WechatComponent
import com.dratetor.react.component.WechatShareHelper
import com.dratetor.reactnative.RnHelper
import com.dratetor.router.internal.Debugger
import com.dratetor.router.pool.ProxyPool
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

open class WxCallbackActivity : Activity(), IWXAPIEventHandler {

    /**
     * Re-read on each creation; when it is null, the native branches report nothing.
     */
    private var listener: WechatComponent.WechatNativeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before handleIntent so that any onResp call made from it already sees the
        // listener.
        listener  =  WechatShareHelper.instance.getNativeListener()
        // With no API stored under this key, nothing is reported and the activity just closes.
        val api = ProxyPool.getInstance().getField("WechatApi") as IWXAPI?
        if (api != null) {
            val result = api.handleIntent(intent, this);
            // When handleIntent returns false, failure goes to both the listener and RN with code
            // 1, without checking whether the RN SDK is running.
            if (!result) {
                // the intent could not be handled
                listener?.fail("WxCallbackActivity onCreate error")
                WechatShareHelper.instance.notifyShareResultToRN(1);
            }
        }
        finish()
    }

    override fun onResp(info: BaseResp) {
        Debugger.info("微信回调页面返回错误码:" + info.errCode)
        // Share results map to RN codes 0 for success, 2 for cancel and 1 for any other error
        // code.
        when (info.errCode) {
            BaseResp.ErrCode.ERR_OK -> when {
                info.type == ConstantsAPI.COMMAND_SENDAUTH -> {
                    if (BaseSdkTools.getInstance().isRNSdkRunning) {
                        // The cast is reached only for login responses, so the SendAuth.Resp type
                        // matches.
                        val respInfo = info as SendAuth.Resp
                        WechatShareHelper.instance.notifyLoginResultToRN(RnHelper.generateJson("wechatLoginSuccess", respInfo.code))
                    }
                }
                // Mini-program results go only to the listener, whether or not RN is running.
                info.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                    val extMsg = (info as WXLaunchMiniProgram.Resp).extMsg
                    listener?.success(extMsg)
                }
                else -> {
                    Debugger.info("微信分享 onResp: success")
                    if (BaseSdkTools.getInstance().isRNSdkRunning) {
                        WechatShareHelper.instance.notifyShareResultToRN(0)
                    } else {
                        listener?.success(info)
                    }
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> when (info.type) {
                // For logins, cancel and failure reach only RN; when RN is not running, nothing is
                // reported.
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    if (BaseSdkTools.getInstance().isRNSdkRunning) {
                        WechatShareHelper.instance.notifyLoginResultToRN(RnHelper.generateJson("wechatLoginCancel", ""))
                    }
                }
                else -> {
                    Debugger.info("微信分享 onResp: cancel")
                    if (BaseSdkTools.getInstance().isRNSdkRunning) {
                        WechatShareHelper.instance.notifyShareResultToRN(2)
                    } else {
                        listener?.cancel()
                    }
                }
            }
            else -> {
                if (info.type == ConstantsAPI.COMMAND_SENDAUTH) {
                    if (BaseSdkTools.getInstance().isRNSdkRunning) {
                        WechatShareHelper.instance.notifyLoginResultToRN(RnHelper.generateJson("wechatLoginFail", info.errStr))
                    }
                } else {
                    Debugger.info("微信分享 onResp: error")
                    if (BaseSdkTools.getInstance().isRNSdkRunning) {
                        WechatShareHelper.instance.notifyShareResultToRN(1);
                    } else {
                        listener?.fail(info)
                    }
                }
            }
        }
        // Runs after every response, whatever its type or code.
        finish()
    }

    override fun onReq(baseReq: BaseReq) { }
}
