/*
 * Receives reward-video events: a reward with a nullable error type, and show success.
 */
package com.dratetor.react.component

interface RewardVideoCallback {
    fun onRewardVideo(errorType: String?)

    fun onVideoShowSuccess()
}
