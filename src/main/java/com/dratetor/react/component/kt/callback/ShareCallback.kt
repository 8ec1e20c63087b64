/*
 * Turns ShareListener results into game events. Success, error and cancel each call shareCbToGame,
 * with codes 0, 1 and 2 and a matching fixed event name. shareCbToGame sends each result twice:
 * once through callUnity as an event named after shareInfo.eventName, and once through
 * onProxyToGameSafe under the fixed name. extCallBack separately reports only the chosen platform.
 * When gameProxyTool() returns null, results are only logged.
 */
package com.dratetor.react.component.kt.callback

import bjm.fastjson.JSONObject
import com.dratetor.react.component.kt.utils.ShareLog
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.model.ShareInfo
import com.dratetor.router.protocol.function.share.ShareListener
import com.dratetor.router.protocol.function.share.SharePlatformType

/**
 * 分享结果回调给游戏：Unity 收到以分享事件名（doShare 等）为名的结果，游戏收到
 * event_share_success / event_share_failed / event_share_cancel；code 0 成功、1 失败、2 取消
 */
open class ShareCallback : ShareListener {

    override fun shareSuccess(shareInfo: ShareInfo, type: SharePlatformType) {
        shareCbToGame(shareInfo, type, 0, "event_share_success")
    }

    override fun shareError(shareInfo: ShareInfo, type: SharePlatformType) {
        shareCbToGame(shareInfo, type, 1, "event_share_failed")
    }

    override fun shareCancel(shareInfo: ShareInfo, type: SharePlatformType) {
        shareCbToGame(shareInfo, type, 2, "event_share_cancel")
    }

    /**
     * 微信、好玩友：分享交给对方客户端之前告诉游戏分享去了哪个平台（对方客户端未必回结果）
     */
    fun extCallBack(shareInfo: ShareInfo, type: SharePlatformType) {
        ShareLog.log("ShareCallback|extCallBack|${type.name}|$shareInfo")
        val data = JSONObject()
        data["platform"] = type.name
        data["eventName"] = shareInfo.eventName
        ToolHelper.gameProxyTool()?.onProxyToGameSafe("event_share_platform", data)
    }

    private fun shareCbToGame(shareInfo: ShareInfo, type: SharePlatformType, code: Int, gameEvent: String) {
        ShareLog.log("ShareCallback|$gameEvent|${type.name}|$shareInfo")
        val data = JSONObject()
        // The code is sent as a string; e.g. a cancel sends "2".
        data["code"] = code.toString()
        data["platform"] = type.name
        data["msg"] = shareInfo.errMsg
        ToolHelper.gameProxyTool()?.let { proxy ->
            val event = if (code == 0) proxy.createEventWithSuccess(shareInfo.eventName, data)
            else proxy.createEventWithFail(shareInfo.eventName, data, shareInfo.errMsg)
            proxy.callUnity(event.toString())
            proxy.onProxyToGameSafe(gameEvent, data)
        }
    }
}
