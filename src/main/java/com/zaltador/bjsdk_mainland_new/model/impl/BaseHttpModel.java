/*
 * Shared sending code for the model classes. Every request is a POST made through HttpUtility, and
 * each callback is logged and then forwarded to the caller's listener along with the request code
 * and URL, so one listener can tell several requests apart. post puts the SDK service domain in
 * front of a path, while send takes a full URL.
 */
package com.zaltador.bjsdk_mainland_new.model.impl;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账号服务请求的公共发送：POST 到 SDK 服务域名下的接口，结果连同请求类型交给 listener。
 */
abstract class BaseHttpModel {

    private static final String TAG = "BaseHttpModel";

    /**
     * Joins the service domain and a path such as "/api/v1/sms/bindPhoneCode" into the full URL,
     * then delegates to send.
     */
    void post(String path, Map<String, String> params, int requestCode, BaseResultCallbackListener listener) {
        send(BaseSdkTools.getInstance().getServiceSdkDomain() + path, params, requestCode, listener);
    }

    void send(final String url, Map<String, String> params, final int requestCode, final BaseResultCallbackListener listener) {
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogProxy.e(TAG, url + " " + e.getMessage());
                    // The HTTP status code becomes the error string, so a listener receives text
                    // such as "500".
                    listener.onError(call, String.valueOf(response.code()), e, requestCode, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    LogProxy.e(TAG, url + " " + e.getMessage());
                    // With no response there is no status, so the fixed string "001" is reported
                    // as the error code.
                    listener.onError(call, "001", e, requestCode, url);
                }

                @Override
                public void onResponse(String response) {
                    LogProxy.i(TAG, url + " " + response);
                    listener.onSuccess(response, requestCode, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
