/*
 * Contract for fetching identity-check info over HTTP and reporting the outcome to a result
 * listener.
 */
package com.obbedex.sdk.ft_auth.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.Map;

public interface AuthModel {

    void getAuthInfo(Context context, String cash,String authUrl, Map params, BaseResultCallbackListener listener);
}
