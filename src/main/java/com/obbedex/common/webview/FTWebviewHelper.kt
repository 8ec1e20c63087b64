/*
 * Stores the close callback in a shared field, then starts FTWebviewActivity with the URL,
 * orientation, bar color and back-key flag as extras. Only one callback is held, so opening
 * another page before the first closes replaces the first callback.
 */
package com.obbedex.common.webview

import android.app.Activity
import android.content.Intent

/**
 * 打开内置浏览器（FTWebviewActivity）：方向、标题栏颜色、返回键是否可用，关闭时回调 onClose
 */
object FTWebviewHelper {

    internal var onClose: (() -> Unit)? = null

    @JvmStatic
    @JvmOverloads
    fun openWebview(
        activity: Activity, url: String, orientation: Int, themeColor: String, canBack: Boolean,
        onClose: (() -> Unit)? = null
    ) {
        this.onClose = onClose
        val intent = Intent(activity, FTWebviewActivity::class.java).apply {
            putExtra(FTWebviewActivity.EXTRA_URL, url)
            putExtra(FTWebviewActivity.EXTRA_ORIENTATION, orientation)
            putExtra(FTWebviewActivity.EXTRA_THEME_COLOR, themeColor)
            putExtra(FTWebviewActivity.EXTRA_CAN_BACK, canBack)
        }
        activity.startActivity(intent)
    }
}
