/*
 * Declares one request that reports the game login to the helper app, taking nothing beyond the
 * context.
 */
package com.zaltador.bjsdk_mainland_new.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * 与外部应用（助手）相关的请求
 */
public interface IExternalBizModel {

    void notifyGameLoginToHelper(Context context, BaseResultCallbackListener listener);
}
