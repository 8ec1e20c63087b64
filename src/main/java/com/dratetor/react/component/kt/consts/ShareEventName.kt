/*
 * Lists share event names; each entry's value equals its constant name, e.g. doShare.value is
 * "doShare", so either one can be used to match an event.
 */
package com.dratetor.react.component.kt.consts

/**
 * 分享事件名：游戏事件（doShare 等）与 Cocos2d 扩展事件（event_share、extend_event_*），value 即事件名
 */
enum class ShareEventName(val value: String) {
    doShare("doShare"),
    doDouyinShare("doDouyinShare"),
    doSystemShare("doSystemShare"),
    twitterShare("twitterShare"),
    faceBookShare("faceBookShare"),
    event_share("event_share"),
    extend_event_system_share("extend_event_system_share"),
    extend_event_twitter_share("extend_event_twitter_share"),
    extend_event_facebook_share("extend_event_facebook_share")
}
