/*
 * Builds MD5 request signatures and sets system UI flags on dialog windows.
 */
package com.auth.code

import android.os.Build
import android.view.View
import android.view.Window
import com.jalvivel.foundation.utils.StringUtility

object AuthUtil {

    /**
     * 获取签名
     * @param params Map<String,String>  签名参数
     * @return String MD5签名
     */
    fun getSign(sign: String, params: Map<String, String>): String {
        //按键排序遍历
        val keys = ArrayList(params.keys)
        // Sorting makes the signature independent of the map's iteration order.
        keys.sort()
        val sb = StringBuilder()
        for (k in keys) {
            // A "sign" entry in params is never part of its own input.
            if (k == "sign") continue
            val value = params[k] ?: ""
            // Pairs are joined with no separator. For example, {b=2, a=1} with sign "K" hashes
            // "a=1b=2K".
            sb.append(k).append("=").append(value)
        }
        sb.append(sign)
        return StringUtility.MD5(sb.toString())
    }

    fun setWindowStyle(window: Window?) {
        if (window == null) return
        // API 12 to 18 get a fixed flag value. KITKAT and above get immersive full-screen, and
        // below 12 nothing changes.
        if (Build.VERSION.SDK_INT in 12..18) {
            val uiFlags: Int
            uiFlags = 8
            window.decorView.systemUiVisibility = uiFlags
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //全屏
            val decorView = window.decorView
            // IMMERSIVE_STICKY hides the bars again after the user swipes them into view.
            val option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = option
        }
    }

}
