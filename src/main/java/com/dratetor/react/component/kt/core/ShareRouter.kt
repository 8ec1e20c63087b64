/*
 * Routes a prepared ShareInfo to one share target, with one enum constant per target, each
 * overriding router. Most constants first ask ShareCommonTool whether the target app's package is
 * installed. If it is not, they show a toast, call shareError with the matching SharePlatformType
 * and return without sharing. Otherwise the supplied ServiceComponent is cast to the platform's
 * protocol and given the ShareInfo and callback, which then receives the result. Facebook and
 * Twitter skip the install check, and SystemShare ignores serviceComponent and goes through
 * SystemShareHelper.
 */
package com.dratetor.react.component.kt.core

import android.content.Context
import android.text.TextUtils
import com.dratetor.react.component.kt.callback.ShareCallback
import com.dratetor.react.component.kt.utils.ShareCommonTool
import com.dratetor.react.component.shared.system.SystemShareHelper
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.model.Language
import com.dratetor.router.model.ShareInfo
import com.dratetor.router.protocol.function.share.ShareFacebookProtocol
import com.dratetor.router.protocol.function.share.ShareHWYProtocol
import com.dratetor.router.protocol.function.share.SharePlatformType
import com.dratetor.router.protocol.function.share.ShareQQProtocol
import com.dratetor.router.protocol.function.share.ShareTikTokProtocol
import com.dratetor.router.protocol.function.share.ShareTwitterProtocol
import com.dratetor.router.protocol.function.share.ShareWeiBoProtocol
import com.dratetor.router.protocol.function.share.ShareWeiXinProtocol

enum class ShareRouter {
    Wechat {
        override fun router(
            context: Context,
            shareInfo: ShareInfo,
            serviceComponent: ServiceComponent?,
            shareCallback: ShareCallback
        ) {
            // Wechat and WechatZone check the same package but report different platform types, wx
            // here and wx_f there.
            if (!ShareCommonTool.getInstance().isApkInstalled(context, "com.tencent.mm")) {
                // The message is a string resource looked up by name: language followed by
                // "_share_wechat_install_error". With language unset, the getter supplies
                // Language.CN as the prefix. reflectTool() is dereferenced with !!, so a null tool
                // throws here.
                val installError = context.getString(
                    ToolHelper.reflectTool()!!.getStringId(
                        "${language}_share_wechat_install_error"
                    )
                )
                ToolHelper.appTool()?.toast(installError)
                // shareError follows the toast and the method returns, so no protocol call is made
                // when the app is missing.
                shareCallback.shareError(shareInfo, SharePlatformType.wx)
                return
            }
            // Only Wechat and HWY call extCallBack before the share itself; the other constants go
            // straight to the protocol.
            shareCallback.extCallBack(
                shareInfo, SharePlatformType.wx
            )
            (serviceComponent as ShareWeiXinProtocol).shareFriends(shareInfo, shareCallback)
        }
    },
    WechatZone {
        override fun router(
            context: Context,
            shareInfo: ShareInfo,
            serviceComponent: ServiceComponent?,
            shareCallback: ShareCallback
        ) {
            // Same install check and message lookup as Wechat, but no extCallBack is made before
            // shareMoments.
            if (!ShareCommonTool.getInstance().isApkInstalled(context, "com.tencent.mm")) {
                val installError = context.getString(
                    ToolHelper.reflectTool()!!.getStringId(
                        "${language}_share_wechat_install_error"
                    )
                )
                ToolHelper.appTool()?.toast(installError)
                shareCallback.shareError(shareInfo, SharePlatformType.wx_f)
                return
            }
            (serviceComponent as ShareWeiXinProtocol).shareMoments(shareInfo, shareCallback)
        }
    },
    QQ {
        override fun router(
            context: Context,
            shareInfo: ShareInfo,
            serviceComponent: ServiceComponent?,
            shareCallback: ShareCallback
        ) {
            // QQ and QQZone show a fixed toast text instead of a resource lookup. They differ only
            // in the reported type, qq or qq_f, and in the protocol method they call.
            if (!ShareCommonTool.getInstance().isApkInstalled(context, "com.tencent.mobileqq")) {
                ToolHelper.appTool()?.toast("未安装QQ")
                shareCallback.shareError(shareInfo, SharePlatformType.qq)
                return
            }
            (serviceComponent as ShareQQProtocol).shareFriends(shareInfo, shareCallback)
        }
    },
    QQZone {
        override fun router(
            context: Context,
            shareInfo: ShareInfo,
            serviceComponent: ServiceComponent?,
            shareCallback: ShareCallback
        ) {
            if (!ShareCommonTool.getInstance().isApkInstalled(context, "com.tencent.mobileqq")) {
                ToolHelper.appTool()?.toast("未安装QQ")
                shareCallback.shareError(shareInfo, SharePlatformType.qq_f)
                return
            }
            (serviceComponent as ShareQQProtocol).shareZone(shareInfo, shareCallback)
        }
    },
    SinaWb {
        override fun router(
            context: Context,
            shareInfo: ShareInfo,
            serviceComponent: ServiceComponent?,
            shareCallback: ShareCallback
        ) {
            // The remaining install checks follow the same pattern, each with its own package
            // name, toast text and platform type.
            if (!ShareCommonTool.getInstance().isApkInstalled(context, "com.sina.weibo")) {
                ToolHelper.appTool()?.toast("未安装微博")
                shareCallback.shareError(shareInfo, SharePlatformType.wb)
                return
            }
            (serviceComponent as ShareWeiBoProtocol).share(shareInfo, shareCallback)
        }
    },
    HWY {
        override fun router(
            context: Context,
            shareInfo: ShareInfo,
            serviceComponent: ServiceComponent?,
            shareCallback: ShareCallback
        ) {
            if (!ShareCommonTool.getInstance().isApkInstalled(context, "com.GF.platform")) {
                ToolHelper.appTool()?.toast("未安装好玩友客户端")
                shareCallback.shareError(shareInfo, SharePlatformType.hwy)
                return
            }
            shareCallback.extCallBack(shareInfo, SharePlatformType.hwy)
            (serviceComponent as ShareHWYProtocol).share(shareInfo, shareCallback)
        }
    },
    Douyin {
        override fun router(
            context: Context,
            shareInfo: ShareInfo,
            serviceComponent: ServiceComponent?,
            shareCallback: ShareCallback
        ) {
            if (!ShareCommonTool.getInstance().isApkInstalled(context, "com.ss.android.ugc.aweme")) {
                ToolHelper.appTool()?.toast("未安装抖音")
                shareCallback.shareError(shareInfo, SharePlatformType.tiktok)
                return
            }
            (serviceComponent as ShareTikTokProtocol).share(shareInfo, shareCallback)
        }
    },
    /**
     * Facebook has no install check, and serviceComponent must be a ShareFacebookProtocol, because
     * the cast throws for null or any other type.
     */
    Facebook {
        override fun router(
            context: Context,
            shareInfo: ShareInfo,
            serviceComponent: ServiceComponent?,
            shareCallback: ShareCallback
        ) {
            (serviceComponent as ShareFacebookProtocol).share(shareInfo, shareCallback)
        }
    },
    /**
     * Twitter follows the same rule with ShareTwitterProtocol.
     */
    Twitter {
        override fun router(
            context: Context,
            shareInfo: ShareInfo,
            serviceComponent: ServiceComponent?,
            shareCallback: ShareCallback
        ) {
            (serviceComponent as ShareTwitterProtocol).share(shareInfo, shareCallback)
        }
    },
    /**
     * SystemShare never reads serviceComponent, so a null value is accepted here;
     * SystemShareHelper receives the context and performs the share.
     */
    SystemShare {
        override fun router(
            context: Context,
            shareInfo: ShareInfo,
            serviceComponent: ServiceComponent?,
            shareCallback: ShareCallback
        ) {
            SystemShareHelper.getInstance().share(context, shareInfo, shareCallback)
        }
    };

    /**
     * serviceComponent is nullable in the signature, but every constant except SystemShare casts
     * it with as, which throws for null or a mismatched type. Callers must therefore pass the
     * component that matches the constant.
     */
    abstract fun router(
        context: Context,
        shareInfo: ShareInfo,
        serviceComponent: ServiceComponent?,
        shareCallback: ShareCallback
    )

    /**
     * Each constant keeps its own language. TextUtils.isEmpty treats both null and "" as unset, so
     * either reads back as Language.CN, while any other value is returned unchanged.
     */
    var language: String? = null
        get() {
            return if (TextUtils.isEmpty(field)) Language.CN else field
        }
}
