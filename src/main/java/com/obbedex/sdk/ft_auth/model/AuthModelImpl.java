/*
 * Sends an identity-check query as a POST to the SDK service domain joined with the given path,
 * after adding the cash value to the parameters. Every outcome goes to the listener, tagged with
 * request type 81 and the path.
 */
package com.obbedex.sdk.ft_auth.model;

import android.content.Context;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AuthModelImpl implements AuthModel {

    @Override
    public void getAuthInfo(Context context, String cash, final String authUrl, Map params, final BaseResultCallbackListener listener) {

        // This changes the caller's map and runs outside the try, so a null map throws to the
        // caller instead of reaching the listener.
        params.put("cash", cash);

        // Failures while building or sending the request are passed to listener with the error
        // code "001".
        try {
            // 81: 查询实名认证信息的请求类型
            HttpUtility.getInstance().execute(HttpMethod.POST, BaseSdkTools.getInstance().getServiceSdkDomain() + authUrl, params, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    // When a failure comes with an HTTP response, its status code becomes the
                    // error code string.
                    listener.onError(call, response.code() + "", e, 81, authUrl);
                }

                @Override
                public void onError(Call call, Exception e) {
                    listener.onError(call, "001", e, 81, authUrl);
                }

                @Override
                public void onResponse(String response) {
                    listener.onSuccess(response, 81, authUrl);
                }
            });
        } catch (Exception e) {
            listener.onError(null, "001", e, 81, authUrl);
        }
    }
}
