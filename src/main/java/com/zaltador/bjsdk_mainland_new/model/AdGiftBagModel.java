/*
 * Declares the single ad gift-bag request; the caller supplies the full URL and gets the result
 * through the listener.
 */
package com.zaltador.bjsdk_mainland_new.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * 广告礼包配置请求
 */
public interface AdGiftBagModel {

    void sendAdGiftBagHttpRequest(Context context, String url, BaseResultCallbackListener listener);
}
