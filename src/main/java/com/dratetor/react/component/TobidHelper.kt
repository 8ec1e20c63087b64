/*
 * Wraps the WindMill SDK for rewarded video: initTTAdSdk initialises it, and loadRewardVideoAd
 * loads an ad, shows it once loaded and reports through RewardVideoCallback. One ad is held at a
 * time; a new load or DestroyVideoAd destroys the previous one.
 */
package com.dratetor.react.component

import android.app.Activity
import android.content.Context
import com.dratetor.router.internal.Debugger
import com.windmill.sdk.WindMillAd
import com.windmill.sdk.WindMillRewardAd

/**
 * ToBid 激励视频：初始化广告 SDK，加载并播放激励视频，结果通过 RewardVideoCallback 回调
 */
class TobidHelper {

    /**
     * Holds the ad currently loading or showing, so that the next load or DestroyVideoAd can
     * destroy it.
     */
    private var rewardAd: WindMillRewardAd? = null

    fun initTTAdSdk(context: Context, appId: String) {
        Debugger.info("tobid init appId|$appId")
        WindMillAd.init(context, appId)
    }

    /**
     * 加载激励视频，加载成功后立即播放；加载失败回调错误类型，播放完成后按是否获得奖励回调
     */
    fun loadRewardVideoAd(activity: Activity?, adUnitId: String, callbackId: String, callback: RewardVideoCallback) {
        if (activity == null) {
            // Nothing is loaded; the message goes through the same onRewardVideo callback that
            // load errors use.
            callback.onRewardVideo("activity is null")
            return
        }
        rewardAd?.destroy()
        // Set by onRewarded and read when the ad closes; each load gets its own flag, so a reward
        // from an earlier ad does not carry over.
        var rewarded = false
        val ad = WindMillRewardAd(activity, adUnitId, callbackId)
        ad.setListener(object : WindMillRewardAd.Listener {
            override fun onAdLoaded() {
                Debugger.info("tobid reward video loaded|$adUnitId")
                ad.show(activity)
            }

            override fun onAdLoadError(code: Int, message: String?) {
                Debugger.info("tobid reward video load error|$code|$message")
                callback.onRewardVideo("$code:$message")
            }

            override fun onAdShown() {
                callback.onVideoShowSuccess()
            }

            override fun onRewarded() {
                rewarded = true
            }

            override fun onAdClosed() {
                // An empty string marks a rewarded close; "not rewarded" means onRewarded did not
                // fire before the ad closed.
                callback.onRewardVideo(if (rewarded) "" else "not rewarded")
            }
        })
        rewardAd = ad
        ad.loadAd()
    }

    fun DestroyVideoAd() {
        rewardAd?.destroy()
        rewardAd = null
    }
}
