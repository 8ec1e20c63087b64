/*
 * Declares the password-recovery steps: look up an account's recovery options, request a phone or
 * email code, check that code, then reset the password by phone or by email.
 */
package com.zaltador.bjsdk_mainland_new.presenter.account.findpwd;

import android.content.Context;

/**
 * 
 * 描 述 ： 找回密码操作
 */

public interface IPswFindNewPresenter {

	void findPwdOption(Context context, String account);// 检测账号信息
	void getVerifyCode(Context context, String temp);// 获取手机验证码
	void getEmailVerifyCode(Context context, String temp);// 获取邮箱验证码
	void checkVerifyCode(Context context, String mobile, String code);// 检测手机验证码
	void checkVerifyCodeEmail(Context context, String email, String code);// 检测邮箱验证码
	void findPswReset(Context context, String mobile, String code, String pwd);// 找回密码
	void findPswResetEmail(Context context, String email, String code, String pwd);// 邮箱找回密码
}
