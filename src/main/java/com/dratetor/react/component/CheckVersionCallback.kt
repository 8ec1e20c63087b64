/*
 * Receives the download address from the channel and opens the update dialog through startUpdate.
 * If the channel gives null or an empty string, it uses the server url instead.
 */
package com.dratetor.react.component

import com.dratetor.react.utils.startUpdate
import com.dratetor.router.listener.DownloadUrlCallback
import com.dratetor.router.listener.NewCheckUpdateListener
import com.dratetor.router.pool.ProxyPool

/**
 * 渠道给出下载地址后开始更新：渠道没有自己的地址时用服务器返回的 url
 */
class CheckVersionCallback(
    private val url: String,
    private val listener: NewCheckUpdateListener,
    private val info: String,
    private val md5: String
) : DownloadUrlCallback {

    override fun onDownloadUrl(downloadUrl: String?) {
        val activity = ProxyPool.getInstance().activity
        // No activity means no dialog can be shown, so the listener is told the update failed.
        if (activity == null) {
            listener.onFail()
            return
        }
        // Only an RnForceUpdateComponent listener supplies the force flag; for any other listener
        // the value is "1", which startUpdate treats as forced.
        val isForce = (listener as? RnForceUpdateComponent)?.isForceUpdate ?: "1"
        startUpdate(activity, isForce, if (downloadUrl.isNullOrEmpty()) url else downloadUrl, info, md5, listener)
    }
}
