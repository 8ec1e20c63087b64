/*
 * Runs the account-center requests and serves as their listener. Each action records what the page
 * will want echoed back (phone or email) and calls the SMS or account model with itself as the
 * callback. onSuccess then routes the parsed answer to the page by request code. A page that
 * implements a narrower view interface gets a specific callback, and any other page just gets
 * showSuccess. A successful real-name check also updates the stored current account.
 */
package com.zaltador.bjsdk_mainland_new.presenter.account.impl;

import android.content.Context;

import com.jalvivel.foundation.bean.AccountInfo;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.AccountUtil;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_fastjson.JSONObject;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.zaltador.bjsdk_mainland_new.model.IAccountModel;
import com.zaltador.bjsdk_mainland_new.model.ISmsModel;
import com.zaltador.bjsdk_mainland_new.model.impl.AccountModelImpl;
import com.zaltador.bjsdk_mainland_new.model.impl.SmsModelImpl;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountCenterPresenter;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.IAccountCenterView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindmail.IBindEmailView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.IBindPhoneView;
import com.zaltador.bjsdk_mainland_new.ui.view.register.IAskMobileVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;

import okhttp3.Call;

/**
 * 描 述 ： 账号中心业务：请求结果按请求码交给页面
 */
public class AccountCenterPresenterImpl implements IAccountCenterPresenter, BaseResultCallbackListener {

    private static final String TAG = "AccountCenterPresenterImpl";

    private final Context context;
    private final IBaseView iBaseView;
    private final IAccountModel accountModel = new AccountModelImpl();
    private final ISmsModel smsModel = new SmsModelImpl();
    /**
     * Holds the last phone given to getSmsCodeByBindPhone or bindPhone, which onSuccess reads back
     * for codes 18 and 17. If a second request starts before the first answers, the page sees the
     * newer number.
     */
    private String phone = "";
    /**
     * Holds the email for the bind-email callback (code 22), kept the same way as phone.
     */
    private String email = "";

    public AccountCenterPresenterImpl(Context context, IBaseView iBaseView) {
        this.context = context;
        this.iBaseView = iBaseView;
    }

    @Override
    public void getSmsCodeByBindPhone(Context context, String phone) {
        this.phone = phone;
        smsModel.getBindPhoneCode(context, phone, this);
    }

    @Override
    public void bindPhone(Context context, String phone, String code) {
        this.phone = phone;
        accountModel.bindPhone(context, phone, code, this);
    }

    @Override
    public void getEmailBindCode(Context context, String email) {
        this.email = email;
        accountModel.getEmailBindCode(context, email, this);
    }

    @Override
    public void bindEmailNew(Context context, String email, String code) {
        this.email = email;
        accountModel.bindEmail(context, email, code, this);
    }

    /**
     * Uses the context given at construction, unlike the methods that take a context as a
     * parameter.
     */
    @Override
    public void bindIDCard(String name, String idcard) {
        accountModel.bindIDCard(context, name, idcard, this);
    }

    @Override
    public void setAccountPwd(String pwd) {
        accountModel.setAccountPwd(context, pwd, this);
    }

    @Override
    public void getAccountInfo(Context context) {
        accountModel.getAccountInfo(context, this);
    }

    @Override
    public void onSuccess(Object result, int requestCode, String url) {
        BackResultBean bean;
        try {
            // A body that fails to parse is treated as a network error, so the page gets the
            // generic message with code -1.
            bean = JSON.parseObject(String.valueOf(result), BackResultBean.class);
        } catch (Exception e) {
            iBaseView.showError(StringUtility.getString(context, "bjmgf_sdk_net_error"), -1, url);
            return;
        }
        // A non-zero code is a business failure, and the server's message and code go to the page
        // unchanged.
        if (bean.getCode() != 0) {
            iBaseView.showError(bean.getMsg(), bean.getCode(), url);
            return;
        }
        String obj = bean.getObj();
        switch (requestCode) {
            // Code 18 means the bind-phone SMS was sent, and a verify-code page is told which
            // number received it.
            case 18:
                if (iBaseView instanceof IAskMobileVerifyCodeView) {
                    ((IAskMobileVerifyCodeView) iBaseView).MobileVerifyCodeSuccess(phone);
                } else {
                    iBaseView.showSuccess();
                }
                break;
            case 17:
                if (iBaseView instanceof IBindPhoneView) {
                    ((IBindPhoneView) iBaseView).bindPhoneSuccess(phone);
                } else {
                    iBaseView.showSuccess();
                }
                break;
            case 22:
                if (iBaseView instanceof IBindEmailView) {
                    ((IBindEmailView) iBaseView).bindEmailSuccess(email);
                } else {
                    iBaseView.showSuccess();
                }
                break;
            case 23:
                // Code 23 (real-name): the passport is updated before the page is told, so the
                // page reads the new state.
                saveAuthState(obj);
                iBaseView.showSuccess();
                break;
            case 16:
                // Code 16: obj is parsed into AccountInfo for the account page.
                if (iBaseView instanceof IAccountCenterView) {
                    ((IAccountCenterView) iBaseView).showAccountInfo(JSON.parseObject(obj, AccountInfo.class));
                } else {
                    iBaseView.showSuccess();
                }
                break;
            // Codes without a case, such as 21 (email code sent) and 24 (password set), only
            // report success.
            default:
                iBaseView.showSuccess();
                break;
        }
    }

    /**
     * 实名成功：把新的实名状态记到当前账号上
     */
    private void saveAuthState(String obj) {
        // Does nothing when no account is current or the payload is empty. Otherwise authType and
        // authState are copied from obj onto the current passport, and the whole passport is saved
        // again under its uid. For example, {"authType":"1","authState":"2"} sets just those two
        // fields.
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        if (passPort == null || StringUtility.isEmpty(obj)) {
            return;
        }
        JSONObject auth = JSON.parseObject(obj);
        passPort.setAuthType(auth.getString("authType"));
        passPort.setAuthState(auth.getString("authState"));
        AccountUtil.saveAccount(context, passPort.getUid(), JSON.toJSONString(passPort));
        LogProxy.i(TAG, "bind id card " + passPort.getUid() + " " + passPort.getAuthState());
    }

    @Override
    public void onError(Call call, String error, Exception e, int requestCode, String url) {
        // The raw error is logged, but the page always sees the generic network message with code
        // -1.
        LogProxy.e(TAG, url + " " + error);
        iBaseView.showError(StringUtility.getString(context, "bjmgf_sdk_net_error"), -1, url);
    }
}
