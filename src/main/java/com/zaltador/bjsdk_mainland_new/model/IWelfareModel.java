/*
 * Declares one welfare-detail request whose full URL comes from the caller.
 */
package com.zaltador.bjsdk_mainland_new.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * 福利详情请求
 */
public interface IWelfareModel {

    void requestWelfareDetail(Context context, String url, BaseResultCallbackListener listener);
}
