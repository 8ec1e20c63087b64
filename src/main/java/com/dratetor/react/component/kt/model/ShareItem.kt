package com.dratetor.react.component.kt.model

import com.dratetor.router.protocol.function.share.SharePlatformType

/**
 * 分享弹窗里的一个平台：平台类型、名称字符串和图标
 */
data class ShareItem(val type: SharePlatformType, val stringRes: Int, val drawableRes: Int)
