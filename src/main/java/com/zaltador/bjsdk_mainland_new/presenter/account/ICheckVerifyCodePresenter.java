/*
 * Declares presenter calls to fetch an image verification code and to check what the user entered
 * against it.
 */
package com.zaltador.bjsdk_mainland_new.presenter.account;

/**
 * 
 * 描 述 ：  验证码操作
 */

public interface ICheckVerifyCodePresenter {


	void getImgVerifyCode(String verifyCodeKey);// 获取图形验证码
	void checkImgVerifyCode( int callTypeValue, String verifyCode,String verifyCodeKey);// 验证图形验证码是否正确
}
