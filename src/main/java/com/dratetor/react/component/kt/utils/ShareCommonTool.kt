/*
 * A singleton, fetched with getInstance, whose isApkInstalled reports whether the app with the
 * given package name is installed, by delegating to DeviceUtil.isAppInstalled.
 */
package com.dratetor.react.component.kt.utils

import android.content.Context
import com.jalvivel.foundation.utils.DeviceUtil

/**
 * 分享用的小工具
 */
class ShareCommonTool private constructor() {

    /**
     * 包名对应的客户端是否已安装
     */
    fun isApkInstalled(context: Context, packageName: String): Boolean {
        return DeviceUtil.isAppInstalled(context, packageName)
    }

    companion object {
        private val instance = ShareCommonTool()

        @JvmStatic
        fun getInstance() = instance
    }
}
