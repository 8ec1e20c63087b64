package com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

/**
 *
 * ClassName: IModifyBindPhoneView
 * Description: 解绑手机IView
 *
 */
public interface IModifyBindPhoneView extends IBaseView {
	/**
	 * 
	 * unbindPhoneCheckVerifyCodeSuccess:解绑手机发送短信确认成功 
	 */
	void unbindPhoneCheckVerifyCodeSuccess(String phone);
}
