package com.dratetor.react.component.utils

/**
 * 微信 H5 支付页面的状态：本次支付是否已拉起过微信、是否首次访问支付地址
 */
class FtSDKTools private constructor() {

    /** 本次支付第一次拦截到的 weixin://wap/pay? 地址，空表示还未拉起微信 */
    var firstCallWechat: String = ""

    /** 已从 H5 支付页拉起微信 */
    var isLoadH5Activity: Boolean = false

    /** 首次访问支付地址（4.4.3/4.4.4 上只在首次以 referer 为 baseURL 跳转） */
    var firstVisitWXH5PayUrl: Boolean = true

    companion object {
        private val sInstance: FtSDKTools by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FtSDKTools() }

        @JvmStatic
        fun getInstance(): FtSDKTools = sInstance
    }
}
