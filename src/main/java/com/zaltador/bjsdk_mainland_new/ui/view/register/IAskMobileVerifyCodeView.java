/*
 * Callbacks for a mobile verification code request: success carries the server's data, failure
 * carries a message and code.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.register;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

/**
 * 手机验证码：发送成功（带回服务端数据）或失败
 */
public interface IAskMobileVerifyCodeView extends IBaseView {
    void MobileVerifyCodeSuccess(String data);

    void mobileVerifyCodeError(String msg, int code);
}
