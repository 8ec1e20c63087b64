/*
 * Declares the start-up version check, reported to its listener with request type 26.
 */
package com.zaltador.bjsdk_mainland_new.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * 初始化阶段的请求
 */
public interface IInitModel {

    void appCheck(Context context, BaseResultCallbackListener listener);// 版本更新检查 26
}
