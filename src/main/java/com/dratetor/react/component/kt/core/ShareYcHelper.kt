/*
 * Builds a ShareInfo from the Params of a share request and hands it to ShareEventObserver through
 * an Observable of ShareEventObservable subscribed on the UI thread. Each enum constant is one
 * share entry point: its doShare reads its own keys, fills the constant's shareInfo field, and
 * then either emits at once or goes through handleImageAndShare, which first resolves an image
 * source via ShareImageTool. shareMap and language are fields of each constant and are passed on
 * to every observer, so callers set them on the constant before calling doShare. shareInfo is
 * replaced on every call.
 */
package com.dratetor.react.component.kt.core

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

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

enum class ShareYcHelper {
    doShare {
        @Throws(PackageManager.NameNotFoundException::class)
        override fun doShare(context: Context, params: Params) {
            val title = params.getString("title")
            val desc = params.getString("msg")
            var url = params.getString("url")
            val imagePathType = params.getString("imgUrlType")
            val shareType = params.getString("shareType")
            val imagePath = params.getString("imgUrl")
            val appId = ProxyPool.getInstance().projectInfo.appId
            // Picks this app's entry from the extShareData JSON by appId; that entry supplies the
            // fallback title and url below.
            val shareConfig = JSON.parseObject(ShareRouterComponent.extShareData).getJSONObject(appId)
            shareInfo = ShareInfo()
            // Empty title/url fall back to the configured share data for this app
            var titleNew = title
            // If stringTool() returns null, the comparison is false, so the given title is kept
            // unchanged.
            if (ToolHelper.stringTool()?.isEmpty(title) == true) {
                titleNew = shareConfig.getString("title")
            }
            shareInfo.title = titleNew

            if (ToolHelper.stringTool()?.isEmpty(url) == true) {
                url = shareConfig.getString("url")
            }
            shareInfo.url = url

            shareInfo.content = desc
            shareInfo.imageUrlType = imagePathType
            // shareType is an index into ShareType's declaration order, e.g. "1" selects the
            // second constant. A non-numeric string makes parseInt throw NumberFormatException,
            // and an index past the last constant throws ArrayIndexOutOfBoundsException, both
            // before anything is emitted.
            shareInfo.shareType = ShareType.values()[Integer.parseInt(shareType)]
            shareInfo.eventName = ShareEventName.doShare.value
            // false: with an empty shareMap this request ends as an error event rather than being
            // shared.
            handleImageAndShare(context, imagePath, language, shareMap, false)

        }
    },
    doDouyinShare {
        override fun doShare(context: Context, params: Params) {
            val title = params.getString("title")
            val imagePath = params.getString("sourcePath")
            val shareType = params.getString("shareType")
            shareInfo = ShareInfo()
            shareInfo.title = title
            // The type is fixed to Video and sourcePath is used as the path directly, so no image
            // lookup and no shareMap check happen before emitting.
            shareInfo.shareType = ShareType.Video
            shareInfo.imagePath = imagePath
            shareInfo.eventName = ShareEventName.doDouyinShare.value
            shareInfo.code = 0
            Observable.create(ShareEventObservable(shareInfo)).subscribeOn(ThreadToken.UI)
                .subscribe(ShareEventObserver(context, language, shareMap))
        }

    },
    doSystemShare {
        @Throws(PackageManager.NameNotFoundException::class)
        override fun doShare(context: Context, params: Params) {
            var shareType = params.getString("shareType")
            if (TextUtils.isEmpty(shareType)) {
                // This default also goes through parseInt below, so ShareType.Image.value has to
                // be a numeric string.
                shareType = ShareType.Image.value
            }
            val title = params.getString("title")
            val content = params.getString("desc")
            // contentUrl is offered as an extra key for the url only when shareType is "2", and
            // for the image path below only when it is "1"; otherwise an empty key is passed.
            val url = params.getString(
                "url",
                "postingURL",
                if ("2" == shareType) "contentUrl" else ""
            )
            val imgPath = params.getString(
                "imagePath",
                "sharePath",
                "imageURL",
                if ("1" == shareType) "contentUrl" else ""
            )
            shareInfo = ShareInfo()
            shareInfo.title = title
            shareInfo.content = content
            shareInfo.url = url
            shareInfo.shareType = ShareType.values()[Integer.parseInt(shareType)]
            shareInfo.eventName = ShareEventName.doSystemShare.value
            // true lets the system share go ahead even when shareMap holds no share component.
            handleImageAndShare(context, imgPath, language, shareMap, true)
        }

    },
    twitterShare {
        @Throws(PackageManager.NameNotFoundException::class)
        override fun doShare(context: Context, params: Params) {
            val title = params.getString("title")
            val url = params.getString("url")
            val imagePath = params.getString("sharePath")
            shareInfo = ShareInfo()
            shareInfo.title = title
            shareInfo.url = url
            shareInfo.code = 0
            shareInfo.eventName = ShareEventName.twitterShare.value
            // sharePath is the image source; when it is empty, the title and url are emitted
            // without an image.
            handleImageAndShare(context, imagePath, language, shareMap, false)
        }


    },
    faceBookShare {
        @Throws(PackageManager.NameNotFoundException::class)
        override fun doShare(context: Context, params: Params) {
            val contentUrl = params.getString("contentUrl", "localImagePath")
            val imgUrl = params.getString("imgUrl")
            val localImagePath = params.getString("imagePath")
            val text = params.getString("text")
            val shareType = params.getString("shareType")
            shareInfo = ShareInfo()
            shareInfo.code = 0
            shareInfo.eventName = ShareEventName.faceBookShare.value
            // Web links are shared directly; anything else is treated as an image source
            if (contentUrl.startsWith("http:") || contentUrl.startsWith("https:")) {
                shareInfo.url = contentUrl
                shareInfo.shareType = ShareType.Http
                // This branch skips handleImageAndShare's shareMap check; when shareMap has no
                // facebook entry, the observer then routes nothing.
                Observable.create(ShareEventObservable(shareInfo)).subscribeOn(ThreadToken.UI)
                    .subscribe(ShareEventObserver(context, language, shareMap))
            } else {
                handleImageAndShare(context, contentUrl, language, shareMap, false)
            }
        }

    };

    /**
     * Per-constant state: reading it before this constant's first doShare throws
     * UninitializedPropertyAccessException, so every doShare assigns it before calling
     * handleImageAndShare.
     */
    protected lateinit var shareInfo: ShareInfo
    /**
     * Starts empty; until a caller assigns it, every request sent through handleImageAndShare with
     * isSystemShare false ends with the -1 error.
     */
    var shareMap: Map<SharePlatformType, ServiceComponent> = mutableMapOf()
    var language: String? = null
    @Throws(PackageManager.NameNotFoundException::class)
    abstract fun doShare(context: Context, params: Params)
    /**
     * Chooses one of three outcomes: an error event when no share component is available for a
     * non-system share, an immediate event when imgUrl is empty, or an asynchronous image fetch
     * whose callback emits the event. The language and shareMap parameters shadow the fields of
     * the same name; every caller here passes those fields.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    protected fun handleImageAndShare(
        context: Context,
        imgUrl: String,
        language: String?,
        shareMap: Map<SharePlatformType, ServiceComponent>,
        isSystemShare: Boolean
    ) {

        // Without any selected share component only the system share can proceed
        if (shareMap.isEmpty() && !isSystemShare) {
            // -1 sends the event to ShareEventObserver.onError rather than onNext.
            shareInfo.code = -1
            shareInfo.errMsg = "未勾选分享组件"
            Observable.create(ShareEventObservable(shareInfo)).subscribeOn(ThreadToken.UI)
                .subscribe(ShareEventObserver(context, language, shareMap))
        } else if (ToolHelper.stringTool()?.isEmpty(imgUrl) == true) {
            shareInfo.code = 0
            Observable.create(ShareEventObservable(shareInfo)).subscribeOn(ThreadToken.UI)
                .subscribe(ShareEventObserver(context, language, shareMap))
        } else {
            // The callbacks use the shareInfo captured when the request is made.
            val requestInfo = shareInfo
            // The callback can run after another doShare on this constant has replaced the
            // shareInfo field, which is why requestInfo, not the field, is updated.
            ShareImageTool.getInstance()
                .doGetImage(context, imgUrl, object : ShareImageTool.Callback {
                    override fun onGetImageSuccess(opName: String) {
                        // opName from ShareImageTool becomes the shareInfo's imagePath carried to
                        // the observer.
                        requestInfo.imagePath = opName
                        requestInfo.code = 0
                        Observable.create(ShareEventObservable(requestInfo)).subscribeOn(ThreadToken.UI)
                            .subscribe(ShareEventObserver(context, language, shareMap))
                    }

                    override fun onGetImageFail(errMsg: String) {
                        // The tool's message is kept so that it reaches onError along with code
                        // -1.
                        requestInfo.code = -1
                        requestInfo.errMsg = errMsg
                        Observable.create(ShareEventObservable(requestInfo)).subscribeOn(ThreadToken.UI)
                            .subscribe(ShareEventObserver(context, language, shareMap))
                    }
                })
        }
    }
}
