/*
 * One callback, fired after a token-exchange login succeeds, on top of the shared IBaseView
 * callbacks.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.login;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

/**
 * 令牌置换（分享登录、HWY app 登录）成功
 */
public interface IDisplaceToken extends IBaseView {
    void displaceTokenLoginSuccess();
}
