/*
 * Full-screen start of password recovery for accounts that have both phone and email bound: the
 * user picks which one gets the code. Each button asks the presenter for a code for the account
 * passed in params. The presenter replies through getVerifyMobileKey or getVerifyEmailKey, or
 * through showError. A reply with a key opens FindPwdByPhone or FindPwdByEmail in place of this
 * page, passing on that key and the same account.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen;

import android.content.Context;
import android.view.View;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.obbedex.ft_logger.LogProxy;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.IPswFindNewPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindByEmailView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.Utility;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码（全屏）：手机、邮箱都绑定时选一种，请求验证码成功后进入对应的校验页
 */
public class FindPwdSplashView extends BaseActivityPage implements IPswFindView, IPswFindByEmailView {

    private final String TAG = FindPwdSplashView.class.getSimpleName();
    /**
     * Created in setView with this page as its view for both the phone and the email interface, so
     * each request's answer arrives at the matching callback here.
     */
    private IPswFindNewPresenter mIPswFindNewPresenter;

    public FindPwdSplashView(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "acct_find_pwd_splash_view"), context, manager, activity);
    }

    @Override
    public void setView() {
        setTopicStr(getString("acct_find_pwd_title"));
        mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, this);
        this.<View>getView("acct_find_pwd_splash_phone").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too fast after the last one are ignored, so a double tap does not
                // send two code requests or open two progress dialogs.
                if (Utility.isFastDoubleClickShortTime()) {
                    return;
                }
                showProgressDialog();
                // The account comes from this page's params, so the caller must have put "account"
                // there. The same value is passed on to the next page.
                mIPswFindNewPresenter.getVerifyCode(context, (String) getParams().get("account"));
            }
        });
        this.<View>getView("acct_find_pwd_splash_email").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isFastDoubleClickShortTime()) {
                    return;
                }
                showProgressDialog();
                // Same as the phone button, but it asks for an email code; success arrives in
                // getVerifyEmailKey instead.
                mIPswFindNewPresenter.getEmailVerifyCode(context, (String) getParams().get("account"));
            }
        });
    }

    @Override
    public void getVerifyMobileKey(String mobileKey) {
        dismissProgressDialog();
        LogProxy.i(TAG, "getVerifyMobileKeySuccess");
        Map<String, Object> params = new HashMap<>();
        // The phone page receives the key from this reply together with the account, under the
        // same names that FindPwdCheckPage reads.
        params.put("mobileKey", mobileKey);
        params.put("account", getParams().get("account"));
        FindPwdByPhone page = new FindPwdByPhone(context, manager, activity);
        page.putParams(params);
        manager.replacePage(page);
    }

    @Override
    public void getVerifyEmailKey(String emailKey) {
        dismissProgressDialog();
        LogProxy.i(TAG, "getVerifyEmailKeySuccess");
        Map<String, Object> params = new HashMap<>();
        params.put("emailKey", emailKey);
        params.put("account", getParams().get("account"));
        // replacePage puts the email page in place of this one, the same as the phone branch.
        FindPwdByEmail page = new FindPwdByEmail(context, manager, activity);
        page.putParams(params);
        manager.replacePage(page);
    }

    @Override
    public void showError(String errorMsg, int errorCode, String content) {
        dismissProgressDialog();
        // Failures from either request end here. Only the progress dialog is closed, and the page
        // stays so the user can try again or pick the other method.
        BaseSdkTools.getInstance().dealErrorCode(context, errorMsg, errorCode);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }
}
