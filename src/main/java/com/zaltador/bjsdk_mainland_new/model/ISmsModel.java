/*
 * Declares the three SMS-code requests for mobile login, binding and unbinding; the unbinding
 * request takes no mobile parameter.
 */
package com.zaltador.bjsdk_mainland_new.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * 短信验证码请求
 */
public interface ISmsModel {

    void getMobileLoginKey(Context context, String mobile, BaseResultCallbackListener listener);// 手机登录验证码 12

    void getBindPhoneCode(Context context, String mobile, BaseResultCallbackListener listener);// 绑定手机验证码 18

    void getUnBindPhoneCode(Context context, BaseResultCallbackListener listener);// 解绑手机验证码 19
}
