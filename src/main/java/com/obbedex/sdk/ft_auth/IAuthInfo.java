/*
 * Results view for the auth-info lookup; AuthApi implements it.
 */
package com.obbedex.sdk.ft_auth;

import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.INetExceptionView;

public interface IAuthInfo extends IBaseView, INetExceptionView {
    void findAuthInfo(String msg);
}
