/*
 * Each public share entry picks a ShareYcHelper or ShareCocos2dHelper constant and gives it a
 * freshly built map from platform to the injected share components that are present. It then calls
 * the constant's doShare with the activity, or with the context when there is no activity.
 * extShareData is read from the component params at both initApplication and init and lives in the
 * companion, so every instance sees one value. setLanguage pushes the game's language into every
 * helper constant and into the item factory.
 */
package sdk.proxy.component

import com.dratetor.react.component.kt.core.ShareCocos2dHelper
import com.dratetor.react.component.kt.core.ShareYcHelper
import com.dratetor.react.component.kt.ui.ShareItemFactory
import com.dratetor.react.component.kt.utils.ShareLog
import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.protocol.function.share.SharePlatformType
import com.dratetor.router.utils.Params

/**
 * 分享路由：游戏的分享事件（doShare、doSystemShare、event_share、event_set_extend ...）交给
 * ShareYcHelper / ShareCocos2dHelper，再按平台分给各分享组件（share_weixin、share_qq ... 自动注入）
 * 或弹出平台选择框
 */
class ShareRouterComponent : ExtendServiceComponent() {

    companion object {
        /**
         * 各 appId 的默认分享标题和链接：{"<appId>":{"title":"..","url":".."}}，取自组件参数 extShareData
         */
        @JvmStatic
        var extShareData: String = "{}"
    }

    /**
     * Each stays null unless a component is injected. Null ones are left out of shareMap, so their
     * platforms are not offered.
     */
    private var wxShareProtocol: ServiceComponent? = null
    private var qqShareProtocol: ServiceComponent? = null
    private var wbShareProtocol: ServiceComponent? = null
    private var hwyShareProtocol: ServiceComponent? = null
    private var facebookProtocol: ServiceComponent? = null
    private var twitterProtocol: ServiceComponent? = null
    private var douyinShareProtocol: ServiceComponent? = null

    override fun initApplication(params: Params) {
        readExtShareData(params)
    }

    override fun init(params: Params) {
        readExtShareData(params)
    }

    private fun readExtShareData(params: Params) {
        val data = params.getString("extShareData")
        // An empty param keeps the earlier value, so an init without extShareData does not wipe
        // what initApplication stored.
        if (data.isNotEmpty()) {
            extShareData = data
        }
    }

    /**
     * 拦截游戏设置语言：分享弹窗和提示文字跟随游戏语言
     */
    fun setLanguage(dataFromGame: String) {
        ShareLog.log("ShareRouterComponent|setLanguage|$dataFromGame")
        // Every constant gets the language, not only the one about to share.
        ShareYcHelper.values().forEach { it.language = dataFromGame }
        ShareCocos2dHelper.values().forEach { it.language = dataFromGame }
        ShareItemFactory.language = dataFromGame
    }

    fun ycDoShare(params: Params) = ycShare(ShareYcHelper.doShare, params)

    fun ycDoDouyinShare(params: Params) = ycShare(ShareYcHelper.doDouyinShare, params)

    fun ycDoSystemShare(params: Params) = ycShare(ShareYcHelper.doSystemShare, params)

    fun faceBookShare(params: Params) = ycShare(ShareYcHelper.faceBookShare, params)

    fun twitterShare(params: Params) = ycShare(ShareYcHelper.twitterShare, params)

    fun cocos2dShare(params: Params) = cocos2dShare(ShareCocos2dHelper.event_share, params)

    /**
     * extend_event 为 extend_event_system_share / twitter / facebook 时分享，其它扩展事件不是分享的
     */
    fun eventSetExtend(params: Params) {
        // A value that names no ShareCocos2dHelper constant returns quietly without sharing.
        val helper = ShareCocos2dHelper.values().firstOrNull { it.name == params.getString("extend_event") } ?: return
        cocos2dShare(helper, params)
    }

    private fun ycShare(helper: ShareYcHelper, params: Params) {
        ShareLog.log("ShareRouterComponent|${helper.name}|$params")
        // The map is rebuilt on each share, so the helper sees the components present at that
        // moment.
        helper.shareMap = shareMap()
        helper.doShare(activity ?: context, params)
    }

    private fun cocos2dShare(helper: ShareCocos2dHelper, params: Params) {
        ShareLog.log("ShareRouterComponent|${helper.name}|$params")
        helper.shareMap = shareMap()
        helper.doShare(activity ?: context, params)
    }

    /**
     * 构建里有的分享组件，按平台
     */
    private fun shareMap(): MutableMap<SharePlatformType, ServiceComponent> {
        // A linked map, so iteration follows the insertion order below.
        val map = linkedMapOf<SharePlatformType, ServiceComponent>()
        // The wx component serves both wx and wx_f, and the qq component serves both qq and qq_f.
        wxShareProtocol?.let { map[SharePlatformType.wx] = it; map[SharePlatformType.wx_f] = it }
        qqShareProtocol?.let { map[SharePlatformType.qq] = it; map[SharePlatformType.qq_f] = it }
        wbShareProtocol?.let { map[SharePlatformType.wb] = it }
        hwyShareProtocol?.let { map[SharePlatformType.hwy] = it }
        douyinShareProtocol?.let { map[SharePlatformType.tiktok] = it }
        facebookProtocol?.let { map[SharePlatformType.facebook] = it }
        twitterProtocol?.let { map[SharePlatformType.twitter] = it }
        return map
    }
}
