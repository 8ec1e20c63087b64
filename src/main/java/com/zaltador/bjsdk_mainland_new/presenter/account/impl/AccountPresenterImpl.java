/*
 * Runs the login-type requests and serves as their listener. Each action calls the account model
 * with this presenter as the callback. onSuccess parses the response, handles the few failure
 * codes that need special treatment, and then switches on the request code. saveLogin is the
 * shared path that turns a login payload into the current account, persists it and, when report is
 * true, posts SDK event 3. Other presenters call it too. The reportLogin field carries, across a
 * token displacement, whether that login is announced.
 */
package com.zaltador.bjsdk_mainland_new.presenter.account.impl;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.EasyLoginData;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BasePage;
import com.jalvivel.foundation.utils.AccountUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_fastjson.JSONObject;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.zaltador.bjsdk_mainland_new.model.IAccountModel;
import com.zaltador.bjsdk_mainland_new.model.entity.FindAccountInfo;
import com.zaltador.bjsdk_mainland_new.model.impl.AccountModelImpl;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.ICheckVerifyCodePresenter;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findaccount.IFindAccountView;
import com.zaltador.bjsdk_mainland_new.ui.view.login.ICheckVerifyCode;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDisplaceToken;
import com.zaltador.bjsdk_mainland_new.ui.view.register.ISmsView;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;

import java.util.List;

import okhttp3.Call;

/**
 * 描 述 ： 账号业务：登录成功时保存账号、设为当前账号，并通知 SDK（事件 3，一键登录为事件 52，附登录方式）
 */
public class AccountPresenterImpl implements IAccountPresenter, ICheckVerifyCodePresenter, BaseResultCallbackListener {

    private static final String TAG = "AccountPresenterImpl";
    /** 图形验证码类型：账号登录 */
    private static final int VERIFY_TYPE_LOGIN = 8;
    /** 一键注册尚未收到短信，继续轮询 */
    private static final int ONE_KEY_WAITING = 25002;

    private final Context context;
    private final IBaseView iBaseView;
    private final IAccountModel accountModel = new AccountModelImpl();
    /**
     * Holds the type from the last checkImgVerifyCode call, which onSuccess compares with
     * VERIFY_TYPE_LOGIN for code 15.
     */
    private int verifyType;
    /**
     * Controls whether loginSuccess posts event 3. displaceToken clears it and hwyAppLogin sets
     * it. A failed code 5 answer sets it back to true, so later logins are announced.
     */
    private boolean reportLogin = true;

    public AccountPresenterImpl(Context context, IBaseView iBaseView) {
        this.context = context;
        this.iBaseView = iBaseView;
    }

    @Override
    public void login(Context context, String account, String pwd) {
        accountModel.login(context, account, pwd, this);
    }

    @Override
    public void register(Context context, String account, String pwd) {
        accountModel.register(context, account, pwd, this);
    }

    @Override
    public void tryPlay(Context context) {
        accountModel.tryPlay(context, this);
    }

    @Override
    public void hwyAppLogin(String uid, String token, boolean isHwyApp) {
        LogProxy.i(TAG, "hwyAppLogin " + uid + " " + isHwyApp);
        reportLogin = true;
        // Sends the same displacement request as displaceToken, but with reportLogin true, so a
        // success posts event 3.
        accountModel.displaceToken(context, uid, token, this);
    }

    @Override
    public void sendInfo(Context context) {
        accountModel.sendInfo(context, this);
    }

    @Override
    public void oneKeyRegister(Context context, String uuid) {
        accountModel.oneKeyRegister(context, uuid, this);
    }

    @Override
    public void autoLogin(Context context, int loginType, String token) {
        accountModel.autoLogin(context, loginType, token, this);
    }

    @Override
    public void displaceToken(String uid, String token) {
        // Cleared before sending so that loginSuccess does not post event 3 for this answer.
        reportLogin = false;
        accountModel.displaceToken(context, uid, token, this);
    }

    /**
     * 运营商一键登录：预取号保存的运营商令牌交给服务器换成本机号码的账号
     */
    @Override
    public void easyLogin() {
        EasyLoginData data = BaseSdkTools.getInstance().getEasyLoginData();
        accountModel.easyLogin(context, data.getToken(), data.getSdkSupplier(), this);
    }

    @Override
    public void easyBindPhone() {
        EasyLoginData data = BaseSdkTools.getInstance().getEasyLoginData();
        accountModel.easyBindPhone(context, data.getToken(), data.getSdkSupplier(), this);
    }

    @Override
    public void findAccountList() {
        accountModel.findAccountList(context, this);
    }

    @Override
    public void getImgVerifyCode(String verifyCodeKey) {
        accountModel.getImgVerifyCode(context, verifyCodeKey, this);
    }

    /**
     * VerifyCodeCheckPage passes the key second and the typed code third.
     */
    @Override
    public void checkImgVerifyCode(int callTypeValue, String verifyCodeKey, String verifyCode) {
        // Remembered so that, when the check succeeds, onSuccess knows whether the replayed answer
        // is a login.
        verifyType = callTypeValue;
        accountModel.checkImgVerifyCode(context, callTypeValue, verifyCodeKey, verifyCode, this);
    }

    private void loginSuccess(String obj, int requestCode) {
        saveLogin(context, obj, requestCode, reportLogin);
    }

    /**
     * 分享登录置换得到的账号：保存为当前账号，由调用方通知
     */
    public static void saveShareLogin(Context context, String obj) {
        // Always saved as code 5 without event 3, because the caller posts its own event.
        saveLogin(context, obj, 5, false);
    }

    /**
     * 保存登录的账号并设为当前账号，通知 SDK 登录成功（report 为 false 时由页面自己通知）
     */
    static void saveLogin(Context context, String obj, int requestCode, boolean report) {
        // obj must be passport JSON. The passport becomes the in-memory current account, is marked
        // online, and is stored by uid, with its token kept under CURRENT_USERA_TOKEN.
        PassPort passPort = JSON.parseObject(obj, PassPort.class);
        BaseSdkTools.getInstance().setCurrentPassPort(passPort);
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
        AccountUtil.saveAccount(context, passPort.getUid(), JSON.toJSONString(passPort));
        SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", passPort.getToken());
        // For a guest passport, pp is also stored under the trykey preference.
        if (BaseSdkTools.getInstance().isUserTryPlay(passPort.getPp())) {
            SpUtil.setStringValue(context, "trykey", passPort.getPp());
        }
        LogProxy.i(TAG, "login success " + passPort.getUid() + " type " + requestCode);
        if (report) {
            // The event text is the request code, for example "1" for a login confirmed by image
            // code.
            EventBus.getDefault().post(new BJMGFSdkEvent(3, String.valueOf(requestCode)));
        }
    }

    @Override
    public void onSuccess(Object result, int requestCode, String url) {
        BackResultBean bean;
        try {
            // A body that is not valid JSON is reported as the generic network error with code -1.
            bean = JSON.parseObject(String.valueOf(result), BackResultBean.class);
        } catch (Exception e) {
            iBaseView.showError(StringUtility.getString(context, "bjmgf_sdk_net_error"), -1, url);
            return;
        }
        if (requestCode == 5 && !reportLogin) {
            // 分享来的令牌置换过（服务器已答复）：不再重试，被拒时之后走普通登录
            SpUtil.setStringValue(context, "passport_from_ast", "");
        }
        if (bean.getCode() != 0) {
            // Any failed code 5 answer turns reporting back on, so the next login through this
            // presenter posts event 3.
            if (requestCode == 5) {
                reportLogin = true;
            }
            // Code 8 with 25002 means the one-key registration is still pending, so nothing is
            // shown.
            if (requestCode == 8 && bean.getCode() == ONE_KEY_WAITING) {
                LogProxy.d(TAG, "one key register waiting");
                return;
            }
            // Code 4 with 1013 goes to tokenExpired instead of showError, but only when the page
            // is a BasePage.
            if (requestCode == 4 && bean.getCode() == 1013 && iBaseView instanceof BasePage) {
                ((BasePage) iBaseView).tokenExpired(bean.getMsg());
                return;
            }
            iBaseView.showError(bean.getMsg(), bean.getCode(), url);
            return;
        }
        String obj = bean.getObj();
        switch (requestCode) {
            // The page that sent this request is expected to implement IDisplaceToken.
            case 5:
                loginSuccess(obj, requestCode);
                ((IDisplaceToken) iBaseView).displaceTokenLoginSuccess();
                break;
            case 6:
                // Code 6: obj is a JSON array of accounts, which is shown by an IFindAccountView
                // page.
                List<FindAccountInfo> list = JSON.parseArray(obj, FindAccountInfo.class);
                ((IFindAccountView) iBaseView).showAccountListView(list);
                break;
            case 7:
                // Code 7: only orderId is taken from the payload object and passed to the SMS
                // page.
                JSONObject order = JSON.parseObject(obj);
                ((ISmsView) iBaseView).showGetInfoSuccess(order.getString("orderId"));
                break;
            case 11:
                // 一键登录：通知 SDK 事件 52（文字为登录方式 11；运营商由 HWYComponent 附上）
                saveLogin(context, obj, requestCode, false);
                EventBus.getDefault().post(new BJMGFSdkEvent(52, String.valueOf(requestCode)));
                iBaseView.showSuccess();
                break;
            // Code 14: only imgUrl from the payload reaches the ICheckVerifyCode page.
            case 14:
                ((ICheckVerifyCode) iBaseView).getImgVerifyCode(JSON.parseObject(obj).getString("imgUrl"));
                break;
            case 15:
                // A right code replays the request that asked for it; for a login that is the login's answer.
                if (verifyType == VERIFY_TYPE_LOGIN) {
                    // Saved as request code 1 instead of 15, so event 3 carries "1".
                    loginSuccess(obj, 1);
                }
                ((ICheckVerifyCode) iBaseView).checkImgVerifyCode(obj);
                break;
            default:
                // This is a substring check, so any successful payload containing the text "token"
                // in quotes is saved as a login, for example {"uid":"…","token":"…"}. A payload
                // that is empty or has no such text only reports success.
                if (!TextUtils.isEmpty(obj) && obj.contains("\"token\"")) {
                    loginSuccess(obj, requestCode);
                }
                iBaseView.showSuccess();
                break;
        }
    }

    @Override
    public void onError(Call call, String error, Exception e, int requestCode, String url) {
        // The raw error is logged, and the page always gets the generic network message with code
        // -1.
        LogProxy.e(TAG, url + " " + error);
        iBaseView.showError(StringUtility.getString(context, "bjmgf_sdk_net_error"), -1, url);
    }
}
