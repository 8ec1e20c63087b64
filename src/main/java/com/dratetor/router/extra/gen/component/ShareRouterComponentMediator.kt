/*
 * Builds one ShareRouterComponent on first use and wires it into the router.
 * initShareRouterComponent gives it two extra names, a non-empty third adjustComponent argument
 * and ten event records. initAutowiredShareRouterComponent lists ten protocol keys with a matching
 * class and key for each. The two functions are separate entry points, so the events and the
 * autowired fields each come only from their own call.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent
import sdk.proxy.component.ShareRouterComponent

/**
 * lazy uses its default synchronized mode, so concurrent first reads still build a single
 * instance.
 */
val shareRouterComponent: ShareRouterComponent by lazy { ShareRouterComponent() }

@Synchronized
fun initShareRouterComponent() {
    initComponent(shareRouterComponent,0,"android_bjmshare", "shareParam")
    // Only this mediator passes a non-empty third argument, share-router.
    adjustComponent(shareRouterComponent, "default", "share-router")
    // These are backtick-separated records of seven semicolon fields each, with a trailing label
    // last. Both setLanguage keys take java.lang.String, and every other record takes Params.
    initEvent("before_setLanguage;setLanguage;java.lang.String;0;DEFAULT;dataFromGame;拦截设置语言事件" +
            "`before_event_setLanguage;setLanguage;java.lang.String;0;DEFAULT;dataFromGame;拦截设置语言事件" +
            "`doShare;ycDoShare;com.dratetor.router.utils.Params;0;DEFAULT;params;ycDoShare" +
            "`doTikTokShare;ycDoDouyinShare;com.dratetor.router.utils.Params;0;DEFAULT;params;ycDoDouyinShare" +
            "`doSystemShare;ycDoSystemShare;com.dratetor.router.utils.Params;0;DEFAULT;params;ycDoSystemShare" +
            "`doKakaoShare;ycDoSystemShare;com.dratetor.router.utils.Params;0;DEFAULT;params;ycDoSystemShare" +
            "`faceBookShare;faceBookShare;com.dratetor.router.utils.Params;0;DEFAULT;params;faceBookShare" +
            "`twitterShare;twitterShare;com.dratetor.router.utils.Params;0;DEFAULT;params;twitterShare" +
            "`event_share;cocos2dShare;com.dratetor.router.utils.Params;0;DEFAULT;params;event_share" +
            "`event_set_extend;eventSetExtend;com.dratetor.router.utils.Params;0;DEFAULT;params;event_set_extend",shareRouterComponent)
}

@Synchronized
fun initAutowiredShareRouterComponent() {
    // The first string holds ten key pairs and the third holds ten class-and-key pairs in the same
    // order. So wxShareProtocol lines up with share_weixin, and douyinShareProtocol with
    // share_douyin.
    initAutowired("wxShareProtocol;wxShareProtocol;" +
            "qqShareProtocol;qqShareProtocol;" +
            "wbShareProtocol;wbShareProtocol;" +
            "hwyShareProtocol;hwyShareProtocol;" +
            "facebookProtocol;facebookProtocol;" +
            "twitterProtocol;twitterProtocol;" +
            "whatsAppProtocol;whatsAppProtocol;" +
            "lineShareProtocol;lineShareProtocol;" +
            "kakaoShareProtocol;kakaoShareProtocol;" +
            "douyinShareProtocol;douyinShareProtocol",
        shareRouterComponent,
            "com.dratetor.router.component.ServiceComponent;share_weixin;" +
            "com.dratetor.router.component.ServiceComponent;share_qq;" +
            "com.dratetor.router.component.ServiceComponent;share_sina;" +
            "com.dratetor.router.component.ServiceComponent;share_hwy;" +
            "com.dratetor.router.component.ServiceComponent;share_facebook;" +
            "com.dratetor.router.component.ServiceComponent;share_twitter;" +
            "com.dratetor.router.component.ServiceComponent;share_whatsapp;" +
            "com.dratetor.router.component.ServiceComponent;share_line;" +
            "com.dratetor.router.component.ServiceComponent;share_kakao;" +
            "com.dratetor.router.component.ServiceComponent;share_douyin")
}
