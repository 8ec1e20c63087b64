/*
 * Receives each ShareInfo emitted by ShareYcHelper and dispatches it to a ShareRouter entry.
 * onNext matches eventName against the twitter, facebook, system and Douyin names, records a click
 * via collectShareClick, sets the router's language and passes the component looked up in
 * shareMap. Any other name opens a ShareDialog so the user picks the platform. onError reports the
 * failure to the game side instead.
 */
package com.dratetor.react.component.kt.observer

import android.content.Context

import bjm.fastjson.JSONObject

import com.dratetor.event.function.observer.Observer
import com.dratetor.react.component.kt.callback.ShareCallback
import com.dratetor.react.component.kt.consts.ShareEventName
import com.dratetor.react.component.kt.core.ShareRouter
import com.dratetor.react.component.kt.ui.ShareDialog
import com.dratetor.react.component.kt.utils.ShareLog
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.helper.CollectionHelper
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.model.CollectInfo
import com.dratetor.router.model.ShareInfo
import com.dratetor.router.protocol.function.share.SharePlatformType
import com.dratetor.router.utils.Params

class ShareEventObserver(
    private val context: Context,
    private val language: String?,
    private val shareMap: Map<SharePlatformType, ServiceComponent>
) : Observer<ShareInfo> {
    override fun onComplete() {
    }

    /**
     * Routing depends only on eventName; events with code -1 reach onError instead
     * (ShareEventObservable).
     */
    override fun onNext(shareInfo: ShareInfo) {
        ShareLog.log("ShareEventObserver|onNext|ShareInfo|$shareInfo")
        val isOnClickEvent = Params()
        isOnClickEvent.set("isOnClickEvent", true)
        if (ShareEventName.twitterShare.value == shareInfo.eventName
            || ShareEventName.extend_event_twitter_share.value == shareInfo.eventName
        ) {
            ShareLog.log("ShareEventObserver|ShareEventObserver|twitterShare")
            // The click is collected before the lookup, so it is recorded even when shareMap has
            // no twitter component and nothing is routed.
            collectShareClick(isOnClickEvent, SharePlatformType.twitter)
            // language is set on the shared router constant just before routing, so each dispatch
            // overwrites the value left by the previous one.
            ShareRouter.Twitter.language = language
            shareMap[SharePlatformType.twitter]?.let {
                ShareRouter.Twitter.router(
                    context,
                    shareInfo,
                    it,
                    ShareCallback()
                )
            }
        } else if (ShareEventName.faceBookShare.value == shareInfo.eventName
            || ShareEventName.extend_event_facebook_share.value == shareInfo.eventName
        ) {
            ShareLog.log("ShareEventObserver|onNext|faceBookShare")
            collectShareClick(isOnClickEvent, SharePlatformType.facebook)
            ShareRouter.Facebook.language = language
            shareMap[SharePlatformType.facebook]?.let {
                ShareRouter.Facebook.router(
                    context,
                    shareInfo,
                    it,
                    ShareCallback()
                )
            }
        } else if (ShareEventName.doSystemShare.value == shareInfo.eventName
            || ShareEventName.extend_event_system_share.value == shareInfo.eventName
        ) {
            ShareLog.log("ShareEventObserver|ShareEventObserver|system share")
            collectShareClick(isOnClickEvent, SharePlatformType.system)
            ShareRouter.SystemShare.language = language
            // System share takes no component from shareMap, so it is routed with null and runs
            // even when the map is empty.
            ShareRouter.SystemShare.router(
                context,
                shareInfo,
                null,
                ShareCallback()
            )
        } else if (ShareEventName.doDouyinShare.value == shareInfo.eventName) {
            ShareLog.log("ShareEventObserver|onNext|doDouyinShare")
            collectShareClick(isOnClickEvent, SharePlatformType.tiktok)
            ShareRouter.Douyin.language = language
            shareMap[SharePlatformType.tiktok]?.let {
                ShareRouter.Douyin.router(
                    context,
                    shareInfo,
                    it,
                    ShareCallback()
                )
            }
        } else {
            // Let the user pick a platform from the dialog
            ShareLog.log("ShareEventObserver|onNext|other|显示选择分享按钮弹窗")
            // Events from ShareYcHelper.doShare end up here, since ShareEventName.doShare is not
            // among the names compared above unless its value equals one of them. The dialog is
            // built from shareMap and returns a platform type with its component on click.
            val shareDialog = ShareDialog(context, shareMap)
            shareDialog.show()
            ShareLog.log("ShareEventObserver|onNext|other|点击按钮分享")
            shareDialog.setItemClickListener(object : ShareDialog.ItemClickListener {
                override fun onItemClick(
                    type: SharePlatformType,
                    serviceComponent: ServiceComponent
                ) {
                    ShareLog.log("ShareEventObserver|onNext|other|platform|" + type.value)
                    collectShareClick(isOnClickEvent, type)
                    // valueOf needs a ShareRouter constant whose name equals type.value exactly;
                    // any other value throws IllegalArgumentException.
                    ShareRouter.valueOf(type.value).language = language
                    ShareRouter.valueOf(type.value).router(
                        context,
                        shareInfo,
                        serviceComponent,
                        ShareCallback()
                    )
                    shareDialog.dismiss()
                }
            })
        }
    }

    /**
     * Builds a result with code "101", an empty obj and the throwable's message, wraps it with
     * createEvent under an empty name and sends it to Unity, then raises event_share_failed. Each
     * call fetches gameProxyTool() again and is skipped when it returns null.
     */
    override fun onError(throwable: Throwable) {
        val jsonObject = JSONObject()
        jsonObject["code"] = "101"
        jsonObject["obj"] = JSONObject()
        jsonObject["msg"] = throwable.message
        val event = ToolHelper.gameProxyTool()?.createEvent("", jsonObject)
        ToolHelper.gameProxyTool()?.callUnity(event.toString())
        ToolHelper.gameProxyTool()
            ?.onProxyToGameSafe("event_share_failed", "")
    }

    /**
     * Records one collection event per share click: eb holds the platform's value and em is always
     * "1", while param appears only in the log line.
     */
    private fun collectShareClick(param: Params, type: SharePlatformType) {
        ShareLog.log("ShareEventObserver|shareCbToGameWithCollect|点击分享采集|params| $param")
        val collectInfo = CollectInfo()
        collectInfo.eb = type.value
        collectInfo.em = "1"
        ShareLog.log("ShareEventObserver|shareCbToGameWithCollect|点击分享采集|collectInfo| $collectInfo")
        CollectionHelper.collectEvent(collectInfo)
    }
}
