/*
 * Entry point for asking the model for identity-check info.
 */
package com.obbedex.sdk.ft_auth.presenter;

import java.util.Map;

public interface AuthPresenter {

    void getAuthInfo(String cash,String authUrl, Map params);
}
