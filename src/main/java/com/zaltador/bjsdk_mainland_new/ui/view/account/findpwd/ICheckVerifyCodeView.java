/*
 * View contract with a single callback for a successful verification-code check.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

public interface ICheckVerifyCodeView extends IBaseView {

    void checkVerifyCodeSuccess();
}
