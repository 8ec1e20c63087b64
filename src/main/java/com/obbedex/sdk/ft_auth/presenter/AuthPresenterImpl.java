/*
 * Starts an identity-check request through the model and receives the answer itself as the
 * listener. A server reply with code 0 for request type 81 updates the current passport's auth
 * state and hands the view a message. Non-zero codes and transport failures go to the optional pay
 * callback, with category "98" or "3". The view is cast to IAuthInfo and INetExceptionView when
 * results arrive, so it must implement both.
 */
package com.obbedex.sdk.ft_auth.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.INetExceptionView;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_fastjson.JSONObject;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.sdk.ft_auth.AuthApi;
import com.obbedex.sdk.ft_auth.IAuthInfo;
import com.obbedex.sdk.ft_auth.model.AuthModel;
import com.obbedex.sdk.ft_auth.model.AuthModelImpl;

import java.util.Map;

import okhttp3.Call;

public class AuthPresenterImpl implements AuthPresenter, BaseResultCallbackListener {

    private final String TAG = AuthPresenterImpl.class.getSimpleName();

    private AuthModel authModel;

    private IBaseView iBaseView;

    private AuthApi.PayCallBack payCallBack;

    private Context context;

    public AuthPresenterImpl(Context context, IBaseView iBaseView, AuthApi.PayCallBack payCallBack) {

        this.context = context;
        this.iBaseView = iBaseView;
        this.payCallBack = payCallBack;
        authModel = new AuthModelImpl();
    }

    @Override
    public void getAuthInfo(String cash,String authUrl, Map params) {

        // Passing this presenter as the listener sends the result back into onSuccess or onError
        // below.
        authModel.getAuthInfo(context,cash,authUrl, params, this);
    }

    @Override
    public void onSuccess(Object result, int errorType,String apiActionType) {

        try {
            // result must be a JSON String. A parse or cast failure falls to the outer catch, and
            // the view then gets "" for request type 81.
            BackResultBean backResultBean = JSON.parseObject((String) result, BackResultBean.class);

            // Only code 0 counts as success, and a success for any request type other than 81 does
            // nothing further.
            if (backResultBean.getCode() == 0) {

                // 81: 查询实名认证信息的请求类型
                if (errorType == 81) {

                    try {
                        // The obj field holds a nested JSON string. Its authState updates the
                        // passport, and its fmsg, when present, goes to the view.
                        JSONObject jsonObject = JSON.parseObject(backResultBean.getObj());
                        if (jsonObject != null) {
                            String authInfo = jsonObject.getString("authState");
                            if (!TextUtils.isEmpty(authInfo)) {
                                LogProxy.i(TAG, "REQUEST_GET_AUTH_INFO   " + authInfo);
                                BaseSdkTools.getInstance().getCurrentPassPort().setAuthState(authInfo);
                            }


                            String fmsg = jsonObject.getString("fmsg");
                            if (!TextUtils.isEmpty(fmsg)){
                                ((IAuthInfo)iBaseView).findAuthInfo(fmsg);
                                // Returning here stops the empty-message call below from also
                                // firing, so on this path the view gets either fmsg or "".
                                return;
                            }
                        }
                        ((IAuthInfo) iBaseView).findAuthInfo("");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((IAuthInfo) iBaseView).findAuthInfo("");
                    }
                }

            } else {
                // For example, code 1001 with msg "x" logs "errorcode = 1001errormsg = x". If a
                // callback exists, it then collects category "98" with "1001" and "x".
                LogProxy.i(TAG, "errorcode = " + backResultBean.getCode() + "errormsg = " + backResultBean.getMsg());
                if (errorType == 81) {
                    LogProxy.i(TAG, "do cl");
                    ((IAuthInfo) iBaseView).findAuthInfo("");
                }

                if (payCallBack != null) {
                    payCallBack.doCollection(apiActionType,"98", backResultBean.getCode()+"", backResultBean.getMsg());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.i(TAG, "onSuccess exception = " + e.getMessage());
            // A malformed or non-String result still gives the view an empty message for request
            // type 81.
            if (errorType == 81) {
                ((IAuthInfo) iBaseView).findAuthInfo("");
            }
        }
    }

    /**
     * A transport failure shows the network error view for every request type and never calls
     * findAuthInfo. The error code is the HTTP status or "001" from the model.
     */
    @Override
    public void onError(Call call, String errorCode, Exception e, int methodType,String apiActionType) {
        ((INetExceptionView) iBaseView).showNetExceptionView();

        if (payCallBack != null) {
            LogProxy.i(TAG, "do cl");
            // Category "3" marks transport failures, unlike "98", which onSuccess uses for server
            // error codes.
            payCallBack.doCollection(apiActionType,"3", errorCode, e.getMessage());
        }
    }
}
