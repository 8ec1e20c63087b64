/*
 * Emits one ShareInfo to an observer: a non-zero code fails with a RuntimeException carrying
 * errMsg, while code 0 calls onNext and then onComplete.
 */
package com.dratetor.react.component.kt.observable

import com.dratetor.event.ObservableOnSubscribe
import com.dratetor.event.function.observer.Observer
import com.dratetor.router.model.ShareInfo

/**
 * 发出一次分享：code 为 0 时交给 onNext 去分享，否则（图片获取失败、未勾选分享组件）以 errMsg 走 onError
 */
class ShareEventObservable(private val shareInfo: ShareInfo) : ObservableOnSubscribe<ShareInfo> {

    override fun subscribe(observer: Observer<ShareInfo>) {
        if (shareInfo.code != 0) {
            observer.onError(RuntimeException(shareInfo.errMsg))
            // Returning here keeps onNext and onComplete from running after onError.
            return
        }
        observer.onNext(shareInfo)
        observer.onComplete()
    }
}
