/*
 * Only onResponse must be implemented. Unless they are overridden, both onError overloads just log
 * the status or failure with the request url, so an error that a subclass ignores shows up only in
 * the log.
 */
package com.obbedex.http.callback;

import com.obbedex.ft_logger.LogProxy;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 以文本接收响应，回调都在主线程：2xx时onResponse(响应体)；
 * 其他HTTP状态onError(call, response, e)；连不上、超时等没有响应时onError(call, e)。
 */
public abstract class StringCallback {

    private static final String TAG = "StringCallback";

    public abstract void onResponse(String response);

    public void onError(Call call, Response response, Exception e) {
        LogProxy.e(TAG, "http " + (response == null ? "" : response.code()) + " " + call.request().url() + ": " + e);
    }

    public void onError(Call call, Exception e) {
        LogProxy.e(TAG, "request failed " + call.request().url() + ": " + e);
    }
}
