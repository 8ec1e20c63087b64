/*
 * Callbacks for the image captcha page: it either receives the captcha image URL or receives the
 * check result.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.login;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

/**
 * 图形验证码页：取到图片地址、校验通过
 */
public interface ICheckVerifyCode extends IBaseView {
    void getImgVerifyCode(String imgUrl);

    void checkImgVerifyCode(String result);
}
