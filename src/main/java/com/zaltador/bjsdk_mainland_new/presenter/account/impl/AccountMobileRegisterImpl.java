/*
 * Runs mobile-number login with an SMS code and serves as its own listener. Request code 12 is the
 * SMS send, and its answer yields the mobileKey kept in a static field. Any other code is the
 * login itself, which saves the account through AccountPresenterImpl.saveLogin and posts the SDK
 * login event.
 */
package com.zaltador.bjsdk_mainland_new.presenter.account.impl;

import android.content.Context;

import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.zaltador.bjsdk_mainland_new.model.IAccountModel;
import com.zaltador.bjsdk_mainland_new.model.ISmsModel;
import com.zaltador.bjsdk_mainland_new.model.impl.AccountModelImpl;
import com.zaltador.bjsdk_mainland_new.model.impl.SmsModelImpl;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountMobileRegristerPresenter;
import com.zaltador.bjsdk_mainland_new.ui.view.register.IAskMobileVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;

import okhttp3.Call;

/**
 * 描 述 ： 手机号验证码登录（未注册的号码由服务端注册）
 */
public class AccountMobileRegisterImpl implements IAccountMobileRegristerPresenter, BaseResultCallbackListener {

    private static final String TAG = "AccountMobileRegisterImpl";
    /** 最近一次发送验证码的 key；换了页面时为空，服务端按号码最近的验证码校验 */
    private static String mobileKey = "";

    private final Context context;
    private final IAskMobileVerifyCodeView view;
    private final ISmsModel smsModel = new SmsModelImpl();
    private final IAccountModel accountModel = new AccountModelImpl();

    public AccountMobileRegisterImpl(Context context, IAskMobileVerifyCodeView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getMobileLoginKey(Context context, String mobile) {
        smsModel.getMobileLoginKey(context, mobile, this);
    }

    /**
     * 调用方传入号码与验证码
     */
    @Override
    public void mobileLogin(Context context, String mobile, String code) {
        // Uses the static mobileKey from the last code request. The key is empty if no code
        // request has succeeded since the last login.
        accountModel.mobileLogin(context, mobile, code, mobileKey, this);
    }

    @Override
    public void sendPhoneCode(Context context, String mobile) {
        getMobileLoginKey(context, mobile);
    }

    @Override
    public void checkVerifyCode(Context context, String mobile, String mobileKey, String code, int loginName) {
        // Unlike mobileLogin, this takes the key from the caller instead of from the static field.
        accountModel.mobileLogin(context, mobile, code, mobileKey, this);
    }

    @Override
    public void onSuccess(Object result, int requestCode, String url) {
        BackResultBean bean = JSON.parseObject(String.valueOf(result), BackResultBean.class);
        // Code 12 answers go to the verify-code callbacks, and every other code goes to the
        // general success and error callbacks.
        if (requestCode == 12) {
            if (bean.getCode() == 0) {
                // The payload is a JSON object. Its mobileKey is kept for the login that follows,
                // and the whole payload string is passed to the view.
                mobileKey = JSON.parseObject(bean.getObj()).getString("mobileKey");
                view.MobileVerifyCodeSuccess(bean.getObj());
            } else {
                view.mobileVerifyCodeError(bean.getMsg(), bean.getCode());
            }
            return;
        }
        if (bean.getCode() == 0) {
            // The key is cleared after a successful login so a later login cannot reuse it.
            // saveLogin runs with report true, so event 3 is posted.
            mobileKey = "";
            AccountPresenterImpl.saveLogin(context, bean.getObj(), requestCode, true);
            view.showSuccess();
        } else {
            view.showError(bean.getMsg(), bean.getCode(), url);
        }
    }

    @Override
    public void onError(Call call, String error, Exception e, int requestCode, String url) {
        LogProxy.e(TAG, url + " " + error);
        // Failures use the same split as onSuccess: code 12 goes to mobileVerifyCodeError, and all
        // other codes go to showError.
        if (requestCode == 12) {
            view.mobileVerifyCodeError(StringUtility.getString(context, "bjmgf_sdk_net_error"), -1);
        } else {
            view.showError(StringUtility.getString(context, "bjmgf_sdk_net_error"), -1, url);
        }
    }
}
