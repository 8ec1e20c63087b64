/*
 * Bridges native WeChat sharing to WechatShareHelper while the React Native SDK isn't running.
 * init passes the app id and name from Params to the helper. shareFriends and shareMoments both go
 * through share, which registers a callback relaying the outcome to the caller's ShareListener.
 * share then packs the ShareInfo into a map and picks a helper method by share type.
 * weChatShareResult feeds a result code back into the helper.
 */
package com.dratetor.react.component

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.facebook.react.bridge.WritableNativeMap
import com.jalvivel.foundation.tools.BaseSdkTools
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.internal.Debugger
import com.dratetor.router.model.ShareInfo
import com.dratetor.router.protocol.function.react.ReactBundleProtocol
import com.dratetor.router.protocol.function.share.ShareListener
import com.dratetor.router.protocol.function.share.SharePlatformType
import com.dratetor.router.protocol.function.share.ShareType
import com.dratetor.router.protocol.function.share.ShareWeiXinProtocol
import com.dratetor.router.utils.Params

class WechatComponent : ExtendServiceComponent(), ReactBundleProtocol, ShareWeiXinProtocol {

    override fun getReactPackage(): Any {
        return WechatPackage()
    }

    fun weChatShareResult(code: String) {
        // A code that isn't a decimal integer throws NumberFormatException here, before any event
        // is emitted.
        val shareCode = code.toInt()
        WechatShareHelper.instance.emitEvent(shareCode)
    }

    override fun init(params: Params) {
        // While the React Native SDK reports it is running, init returns before reading params.
        if (BaseSdkTools.getInstance().isRNSdkRunning) return
        Debugger.info("wechat share native logic|do init...|$params")
        // Exceptions from reading params or initializing the helper are printed and swallowed, so
        // init never throws.
        try {
            val appId = params["p2"].toString()
            val appName = params["p4"].toString()
            Debugger.info("wechat init appId: $appId")
            // With no current activity, the helper is left uninitialized.
            activity?.let {
                WechatShareHelper.instance.init(it, appId, appName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun shareFriends(shareInfo: ShareInfo, listener: ShareListener) {
        share(context, shareInfo, listener, false)
    }

    override fun shareMoments(shareInfo: ShareInfo, listener: ShareListener) {
        share(context, shareInfo, listener, true)
    }

    private fun share(context: Context, info: ShareInfo, listener: ShareListener, share2Moments: Boolean) {
        // This is the same guard as init: while the React Native SDK runs, no callback is
        // registered and the listener is never called.
        if (BaseSdkTools.getInstance().isRNSdkRunning) return
        Debugger.info("qq share native logic|do ${if (share2Moments) "timeLine" else "friend session"} share ...")
        // Moments shares are reported as wx_f and friend shares as wx in every listener call
        // below.
        val platform = if (share2Moments) SharePlatformType.wx_f else SharePlatformType.wx
        Debugger.info("qq share native logic|register share callback listener...")
        // The callback is registered before the share starts, so a result from WeChat finds the
        // listener. Each branch passes back the original info and platform.
        WechatShareHelper.instance.registerNativeCallback(object : WechatNativeCallback {
            override fun success(successInfo: Any?) {
                listener.shareSuccess(info, platform)
            }

            override fun fail(errorInfo: Any?) {
                listener.shareError(info, platform)
            }

            override fun cancel() {
                listener.shareCancel(info, platform)
            }
        })

        // Every field is sent as a string except share2Moments, and code and shareType are sent in
        // their toString form.
        val data = WritableNativeMap()
        data.putString("title", info.title)
        data.putString("content", info.content)
        data.putString("imagePath", info.imagePath)
        data.putString("name", info.name)
        data.putString("secret", info.secret)
        data.putString("url", info.url)
        data.putString("key", info.key)
        data.putString("wxFlag", info.wxFlag)
        data.putString("eventName", info.eventName)
        data.putString("code", info.code.toString())
        data.putString("shareType", info.shareType.toString())
        data.putString("errMsg", info.errMsg)
        data.putString("imageUrlType", info.imageUrlType)
        data.putBoolean("share2Moments", share2Moments)
        data.putString("ext", info.ext)
        Debugger.info("wechat share native logic share info|$info")
        // Image_Text falls back to an image share, and any type outside the six handled ones is
        // only logged.
        when (info.shareType) {
            ShareType.Text -> {
                WechatShareHelper.instance.shareText(data)
            }
            ShareType.Image_Text -> {
                Debugger.info("wechat share|当前分享方式为图文分享,由于微信不支持图文分享,默认采用图片分享")
                // With an empty imagePath nothing is shared and the listener hears an error.
                if (!TextUtils.isEmpty(info.imagePath)) {
                    WechatShareHelper.instance.shareImage(context, data)
                } else {
                    listener.shareError(info, platform)
                }
            }
            ShareType.Image -> {
                WechatShareHelper.instance.shareImage(context, data)
            }
            ShareType.Http -> {
                WechatShareHelper.instance.shareHtml(data)
            }
            ShareType.MicroApp -> {
                WechatShareHelper.instance.shareMiniProgram(context, data)
            }
            ShareType.LaunchMicroApp -> {
                WechatShareHelper.instance.launchMiniProgram(context, data)
            }
            else -> {
                Debugger.info("wechat share type err!!!")
            }
        }
    }

    /**
     * This is implemented inline in share to turn WechatShareHelper outcomes into ShareListener
     * calls.
     */
    interface WechatNativeCallback {
        fun success(successInfo: Any?)
        fun fail(errorInfo: Any?)
        fun cancel()
    }

    override fun bundleName(): String? {
        return null
    }

    override fun moduleName(): String {
        return "WechatComponent"
    }
}
