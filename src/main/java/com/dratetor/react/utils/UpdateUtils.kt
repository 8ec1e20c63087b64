/*
 * Helpers for the version check. collectError logs a failure and reports it through
 * CollectionHelper. showRetryDialog shows a retry prompt that cannot be cancelled. startUpdate
 * shows the new-version dialog, which opens the download url in a browser and reports to
 * NewCheckUpdateListener.
 */
package com.dratetor.react.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import com.dratetor.router.helper.CollectionHelper
import com.dratetor.router.listener.NewCheckUpdateListener
import com.dratetor.router.model.CollectInfo
import com.obbedex.component.update.UpdateHelper
import com.obbedex.ft_logger.LogProxy

private const val TAG = "ForceUpdate"

/**
 * 上报版本检查的网络错误
 */
fun collectError(url: String, code: String, msg: String) {
    LogProxy.e(TAG, "collectError $code $url: $msg")
    val info = CollectInfo()
    info.em = "SDK"
    info.ep = "force_update"
    info.askType = code
    // The url and message are joined by a backtick; e.g. a timeout becomes "<url>`timeout".
    info.errorInfo = "$url`$msg"
    CollectionHelper.collectEvent(info)
}

/**
 * 所有版本检查地址都失败时，提示重试
 */
fun showRetryDialog(activity: Activity?, onRetry: (DialogInterface, Int) -> Unit) {
    // A null or finishing activity cannot host a dialog, so no prompt appears and onRetry is never
    // called.
    if (activity == null || activity.isFinishing) return
    AlertDialog.Builder(activity)
        .setMessage("网络异常，请检查网络后重试")
        .setCancelable(false)
        .setPositiveButton("重试") { dialog, which -> onRetry(dialog, which) }
        .show()
}

/**
 * 发现新版本：isForce 为 "1"/"3" 时必须更新（只有更新按钮，不回调，游戏保持锁定），
 * 其他取值可以取消（onCancel）；点更新用浏览器打开下载地址
 */
fun startUpdate(activity: Activity, isForce: String, url: String, info: String, md5: String, listener: NewCheckUpdateListener) {
    LogProxy.i(TAG, "startUpdate isForce=$isForce url=$url md5=$md5")
    // For example, "1" and "3" force the update, while "0", "2" or an empty string allow
    // cancelling.
    val force = isForce == "1" || isForce == "3"
    val builder = AlertDialog.Builder(activity)
        .setTitle("发现新版本")
        .setMessage(info.ifEmpty { "请更新到最新版本" })
        .setCancelable(false)
        .setPositiveButton("立即更新") { _, _ ->
            if (url.isEmpty()) {
                // An empty url cannot be opened, so the listener is told the update failed.
                listener.onFail()
                return@setPositiveButton
            }
            UpdateHelper.getInstance().openBrowser(activity, null, Uri.parse(url))
            if (!force) listener.onSuccess()
        }
    if (!force) {
        builder.setNegativeButton("以后再说") { _, _ -> listener.onCancel() }
    }
    val dialog = builder.show()
    // AlertDialog closes itself after a builder button click. Replacing the listener on the shown
    // button keeps a forced dialog open, so the browser can be opened again, and the builder's own
    // click handler does not run.
    if (force) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (url.isEmpty()) {
                // The forced dialog closes only when there is no url, and it reports failure.
                dialog.dismiss()
                listener.onFail()
            } else {
                UpdateHelper.getInstance().openBrowser(activity, null, Uri.parse(url))
            }
        }
    }
}
