/*
 * Callbacks that report which recovery channels an account has: phone, email, both (email argument
 * first, then phone), or neither.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

/**
 * 用于展示用户绑定的邮箱或手机
 */
public interface IPsFindOptionView extends IBaseView {

	void mobileFindSuccess(String phone);

	void emailFindSuccess(String email);

	void mobileAndEmailFindSuccess(String email, String phone);

	void findMobileAndEmailNull();
}
