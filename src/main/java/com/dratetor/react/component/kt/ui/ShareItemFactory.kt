/*
 * Builds the ShareItem (type, label string resource, icon drawable) shown for each supported share
 * platform. Each create call stores its result in the shared item field and returns it, so the
 * field holds the most recently created item. The two wx labels follow the language property, and
 * the other platforms use fixed string resources.
 */
package com.dratetor.react.component.kt.ui

import android.text.TextUtils

import com.dratetor.react.component.kt.model.ShareItem
import com.dratetor.react.component.share.R
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.model.Language
import com.dratetor.router.protocol.function.share.SharePlatformType
import com.dratetor.router.protocol.function.share.SharePlatformType.*

import kotlin.jvm.JvmStatic

object ShareItemFactory {

    lateinit var item: ShareItem

    /**
     * Reads as Language.CN while unset or empty, so the label lookup has a prefix.
     */
    var language: String? = null
        get() = if (TextUtils.isEmpty(field)) Language.CN else field

    @JvmStatic
    fun create(type: SharePlatformType?): ShareItem {
        when (type) {
            wx -> {
                // Looks up a string resource by a name built from the language. For example,
                // language "en" asks for "en_wx". When reflectTool() or its lookup gives null, the
                // CN label is used.
                val id = ToolHelper.reflectTool()?.getStringId(language + "_wx") ?: R.string.cn_wx
                item = ShareItem(wx, id, R.drawable.node_modules_androidsdkreactnative_hwypluginshare_src_imgs_hwy_share_wx)
            }
            wx_f -> {
                val id = ToolHelper.reflectTool()?.getStringId(language + "_wx_f") ?: R.string.cn_wx_f
                item = ShareItem(wx_f, id, R.drawable.node_modules_androidsdkreactnative_hwypluginshare_src_imgs_hwy_share_wx_f)
            }
            qq -> {
                item = ShareItem(qq, R.string.qq, R.drawable.node_modules_androidsdkreactnative_hwypluginshare_src_imgs_hwy_share_qq)
            }
            qq_f -> {
                item = ShareItem(qq_f, R.string.qq_f, R.drawable.node_modules_androidsdkreactnative_hwypluginshare_src_imgs_hwy_share_qq_f)
            }
            wb -> {
                item = ShareItem(wb, R.string.wb, R.drawable.node_modules_androidsdkreactnative_hwypluginshare_src_imgs_hwy_share_wb)
            }
            wb_f -> {
                item = ShareItem(wb_f, R.string.wb_f, R.drawable.node_modules_androidsdkreactnative_hwypluginshare_src_imgs_hwy_share_wb)
            }
            hwy -> {
                item = ShareItem(hwy, R.string.hwy, R.drawable.node_modules_androidsdkreactnative_hwypluginshare_src_imgs_hwy_share)
            }
            else -> throw RuntimeException("share type not found!!!")
        }
        return item
    }
}
