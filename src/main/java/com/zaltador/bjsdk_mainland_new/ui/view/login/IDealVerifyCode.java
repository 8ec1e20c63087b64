/*
 * Outcome of an image captcha check: server data on success, or the message, code and URL on
 * failure.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.login;

/**
 * 图形验证码校验的结果：成功时带回服务端的数据
 */
public interface IDealVerifyCode {
    void onSuccess(String data);

    void onError(String msg, int code, String url);
}
