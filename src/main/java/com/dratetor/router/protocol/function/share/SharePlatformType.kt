package com.dratetor.router.protocol.function.share

/**
 * Where a share goes; value names the ShareRouter entry that serves it.
 */
enum class SharePlatformType(val value: String) {
    wx("Wechat"),
    wx_f("WechatZone"),
    qq("QQ"),
    qq_f("QQZone"),
    wb("SinaWb"),
    wb_f("SinaWb"),
    hwy("HWY"),
    tiktok("Douyin"),
    system("SystemShare"),
    facebook("Facebook"),
    twitter("Twitter")
}
