/*
 * Both methods carry type and apiAction, so one listener can tell apart the several requests it
 * serves.
 */
package com.obbedex.http.callback;

import okhttp3.Call;

/**
 * 模型层把请求结果交给presenter：type区分是哪个请求，apiAction为请求的地址。
 */
public interface BaseResultCallbackListener {

    void onSuccess(Object result, int type, String apiAction);

    void onError(Call call, String code, Exception e, int type, String apiAction);
}
