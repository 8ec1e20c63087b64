package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

/**
 * @Title: IPswFindView.java
 * @Description:通过手机号找回密码
 */
public interface IPswFindView extends IBaseView {
    /**
     * @description 通过手机发送短信成功
     */
    void getVerifyMobileKey(String mobileKey);

}
