/*
 * Callback that receives the key produced once an email verification code has been requested.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

/**
 * 通过邮箱找回密码
 */
public interface IPswFindByEmailView extends IBaseView {

    void getVerifyEmailKey(String key);
}
