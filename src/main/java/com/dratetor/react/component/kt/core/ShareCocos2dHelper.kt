/*
 * Turns share requests that arrive as Params into a ShareInfo, wraps it in a ShareEventObservable
 * and passes it to a ShareEventObserver built from the constant's language and shareMap. Each enum
 * constant reads its own parameter keys and sets its eventName. Most then go through
 * handleImageAndShare, which either fetches an image through ShareImageTool before emitting or
 * emits at once. Every constant is one shared instance, so shareInfo, language and shareMap
 * persist between calls, and language and shareMap must be set before doShare. shareInfo is
 * lateinit, so doShare must assign it before handleImageAndShare reads it.
 */
package com.dratetor.react.component.kt.core

import android.content.Context
import android.content.pm.PackageManager
import bjm.fastjson.JSON
import com.dratetor.event.Observable
import com.dratetor.event.task.ThreadToken
import com.dratetor.react.component.kt.consts.ShareEventName
import com.dratetor.react.component.kt.observable.ShareEventObservable
import com.dratetor.react.component.kt.observer.ShareEventObserver
import com.dratetor.react.component.kt.utils.ShareImageTool
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.model.ShareInfo
import com.dratetor.router.pool.ProxyPool
import com.dratetor.router.protocol.function.share.SharePlatformType
import com.dratetor.router.protocol.function.share.ShareType
import com.dratetor.router.utils.Params
import sdk.proxy.component.ShareRouterComponent

enum class ShareCocos2dHelper {

    event_share {
        @Throws(PackageManager.NameNotFoundException::class)
        override fun doShare(context: Context, params: Params) {
            var share_url = params.getString("share_url")
            val share_content = params.getString("share_content")
            val share_image_path = params.getString("share_image_path")
            val share_wxflag = params.getString("share_wxflag")
            val share_secret = params.getString("share_secret")
            val share_key = params.getString("share_key")
            val share_name = params.getString("share_name")

            // The project's appId picks the per-app object from the JSON held in
            // ShareRouterComponent.extShareData, which supplies the title and a fallback url.
            val appId = ProxyPool.getInstance().projectInfo.appId
            val extShareData = JSON.parseObject(ShareRouterComponent.extShareData)
                .getJSONObject(appId)

            shareInfo = ShareInfo()
            // The title always comes from the per-app config, never from params.
            shareInfo.title = extShareData.getString("title")
            // The configured url is used only when share_url is empty. If stringTool() returns
            // null, the comparison with true is false and share_url is kept as given. Example:
            // share_url "" with a working stringTool takes the config's url.
            if (ToolHelper.stringTool()?.isEmpty(share_url) == true) {
                share_url = extShareData.getString("url")
            }
            shareInfo.url = share_url

            shareInfo.content = share_content
            shareInfo.wxFlag = share_wxflag
            shareInfo.secret = share_secret
            shareInfo.key = share_key
            shareInfo.name = share_name

            shareInfo.eventName = ShareEventName.event_share.value

            // Passes false for isSystemShare, so the share goes ahead only if shareMap holds at
            // least one component.
            handleImageAndShare(context, share_image_path, language, shareMap, false)
        }
    },
    extend_event_system_share {
        @Throws(PackageManager.NameNotFoundException::class)
        override fun doShare(context: Context, params: Params) {
            val share_title = params.getString("extend_param_share_title")
            val share_image_path = params.getString("extend_param_share_imagePath")
            val share_url = params.getString("extend_param_share_url")
            val share_type = params.getString("extend_param_share_type")

            shareInfo = ShareInfo()
            shareInfo.title = share_title
            shareInfo.url = share_url
            shareInfo.code = 0
            // share_type is parsed as an integer and used as an index into ShareType's declared
            // order, so "0" selects the first constant. A non-numeric value throws
            // NumberFormatException, and an index past the last constant throws
            // ArrayIndexOutOfBoundsException.
            shareInfo.shareType = ShareType.values()[Integer.parseInt(share_type)]
            shareInfo.eventName =
                ShareEventName.extend_event_system_share.value

            // isSystemShare is true, so this path goes ahead even when shareMap is empty.
            handleImageAndShare(context, share_image_path, language, shareMap, true)
        }
    },
    extend_event_twitter_share {
        @Throws(PackageManager.NameNotFoundException::class)
        override fun doShare(context: Context, params: Params) {
            val share_title = params.getString("extend_param_share_title")
            val share_url = params.getString("extend_param_share_url")
            val share_image_path = params.getString("extend_param_share_sharePath")

            shareInfo = ShareInfo()
            shareInfo.title = share_title
            shareInfo.url = share_url
            shareInfo.code = 0
            shareInfo.eventName =
                ShareEventName.extend_event_twitter_share.value

            handleImageAndShare(context, share_image_path, language, shareMap, false)
        }
    },
    extend_event_facebook_share {
        @Throws(PackageManager.NameNotFoundException::class)
        override fun doShare(context: Context, params: Params) {
            val contenturl = params.getString("extend_param_share_contenturl")

            shareInfo = ShareInfo()
            shareInfo.code = 0

            shareInfo.eventName =
                ShareEventName.extend_event_facebook_share.value
            if (contenturl.startsWith("http:") || contenturl.startsWith("https:")) {
                shareInfo.url = contenturl
                shareInfo.shareType = ShareType.Http
                // This branch emits directly, so the shareMap check in handleImageAndShare does
                // not apply to links.
                Observable.create(ShareEventObservable(shareInfo))
                    .subscribeOn(ThreadToken.UI)
                    .subscribe(ShareEventObserver(context, language, shareMap))
            } else {
                handleImageAndShare(context, contenturl, language, shareMap, false)
            }
        }
    };

    /**
     * Each doShare replaces this; the image callbacks keep the instance that was current when
     * they were created.
     */
    protected lateinit var shareInfo: ShareInfo
    /**
     * Set by the caller before doShare and forwarded unchanged to every ShareEventObserver this
     * constant creates.
     */
    var language: String? = null

    /**
     * Platform components handed to the observer; an empty map makes handleImageAndShare report an
     * error unless the call is a system share.
     */
    var shareMap: MutableMap<SharePlatformType, ServiceComponent> = mutableMapOf()

    /**
     * 图片处理 -> 分享图片
     */
    @Throws(PackageManager.NameNotFoundException::class)
    protected fun handleImageAndShare(
        context: Context,
        imgUrl: String,
        language: String?,
        shareMap: Map<SharePlatformType, ServiceComponent>,
        isSystemShare: Boolean
    ) {
        // There are three outcomes: no image (emit code 0 at once), an image to fetch (emit from
        // the ShareImageTool callback), or no component and not a system share (emit code -1 with
        // a fixed message).
        if (isSystemShare || shareMap.isNotEmpty()) {
            // With an empty imgUrl the ShareInfo is emitted without an imagePath, and this branch
            // applies no subscribeOn(ThreadToken.UI).
            if (ToolHelper.stringTool()?.isEmpty(imgUrl) == true) {
                shareInfo.code = 0
                Observable.create(ShareEventObservable(shareInfo))
                    .subscribe(ShareEventObserver(context, language, shareMap))
            } else {
                val info = shareInfo
                // doGetImage reports back through the callback. On success opName becomes
                // imagePath with code 0; on failure the message goes into errMsg with code -1.
                // Either way one event is emitted on ThreadToken.UI.
                ShareImageTool.getInstance().doGetImage(context, imgUrl,
                    object : ShareImageTool.Callback {
                        override fun onGetImageSuccess(opName: String) {
                            info.imagePath = opName
                            info.code = 0
                            Observable.create(ShareEventObservable(info))
                                .subscribeOn(ThreadToken.UI)
                                .subscribe(ShareEventObserver(context, language, shareMap))
                        }

                        override fun onGetImageFail(errMsg: String) {
                            info.code = -1
                            info.errMsg = errMsg
                            Observable.create(ShareEventObservable(info))
                                .subscribeOn(ThreadToken.UI)
                                .subscribe(ShareEventObserver(context, language, shareMap))
                        }
                    })
            }
        } else {
            // code -1 plus errMsg is how this class reports failure to the observer; the
            // image-failure callback sets the same pair.
            shareInfo.code = -1
            shareInfo.errMsg = "未勾选分享组件"
            Observable.create(ShareEventObservable(shareInfo))
                .subscribeOn(ThreadToken.UI)
                .subscribe(ShareEventObserver(context, language, shareMap))
        }
    }

    /**
     * Each constant fills shareInfo from its own parameter keys and then emits it, and any
     * implementation may throw PackageManager.NameNotFoundException as declared.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    abstract fun doShare(context: Context, params: Params)
}
