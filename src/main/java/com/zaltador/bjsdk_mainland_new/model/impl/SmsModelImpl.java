/*
 * Requests SMS codes for three cases: mobile login, binding a phone and unbinding a phone. Each
 * request starts from the user-center parameter map, adds the mobile number where one is needed,
 * and posts with its own request code (12, 18 or 19), so a shared listener can tell the answers
 * apart.
 */
package com.zaltador.bjsdk_mainland_new.model.impl;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.app.tools.ParamsTools;
import com.zaltador.bjsdk_mainland_new.model.ISmsModel;
import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.Map;

/**
 * 短信验证码请求，服务器把验证码发到手机并回传对应的 key。
 */
public class SmsModelImpl extends BaseHttpModel implements ISmsModel {

    @Override
    public void getMobileLoginKey(Context context, String mobile, BaseResultCallbackListener listener) {
        Map<String, String> params = ParamsTools.getInstance().getUserCenterParamsMap(context);
        params.put("mobile", mobile);
        post("/api/v1/sms/mobileLoginCode", params, 12, listener);
    }

    @Override
    public void getBindPhoneCode(Context context, String mobile, BaseResultCallbackListener listener) {
        Map<String, String> params = ParamsTools.getInstance().getUserCenterParamsMap(context);
        params.put("mobile", mobile);
        post("/api/v1/sms/bindPhoneCode", params, 18, listener);
    }

    @Override
    public void getUnBindPhoneCode(Context context, BaseResultCallbackListener listener) {
        // Unbinding sends no number, only the user-center parameters.
        post("/api/v1/sms/unbindPhoneCode", ParamsTools.getInstance().getUserCenterParamsMap(context), 19, listener);
    }
}
