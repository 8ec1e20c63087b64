/*
 * Declares the phone-binding and account requests a game can make: sending bind and unbind SMS
 * codes, binding or unbinding a phone, fetching account info and checking mobile bind status.
 */
package com.zaltador.bjsdk_mainland_new.presenter.api;

import android.content.Context;

public interface IApiPresenter {

    void getSmsCodeByBindPhone(Context mContext, String phoneNum);
	  
	void getSmsCodeByUnBindPhone(Context mContext);
	  
	void bindPhone(Context mContext, String phoneNum, String smsCode);
	  
	void validateCodeForUnBindPhone(Context mContext, String smsCode);
	 
	void getAccountInfo(Context mContext);

	void bindMobileNoReceipt(Context mContext, String bindPhoneNum);

	void getMobileBindInfo(Context mContext, String token);
}
