/*
 * Declares the presenter steps for signing up by mobile number: get a login key, send and check an
 * SMS code, then log in with the code and key.
 */
package com.zaltador.bjsdk_mainland_new.presenter.account;

import android.content.Context;

/**
 * 
 * 描 述 ： 手机号注册
 */

public interface IAccountMobileRegristerPresenter {

	void getMobileLoginKey(Context context, String mobile);

	void mobileLogin(Context context, String code, String key);// 注册登陆
	void sendPhoneCode(Context context, String mobile);// 获取手机验证码
	void checkVerifyCode(Context context, String mobile, String mobileKey, String code,int loginName);// 验证手机验证码是否正确

}
