/*
 * Presents the first password-recovery choice, between phone and email. Each button sends a code
 * request for the account passed to this page and shows a progress dialog. The presenter answers
 * through getVerifyMobileKey or getVerifyEmailKey. Each replaces this page with the matching check
 * page, passing the returned key and the account. A 14001 error opens an extra verification
 * dialog, whose token is handled the same way as a mobile key.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.IPswFindNewPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindByEmailView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindView;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;

import java.util.HashMap;
import java.util.Map;

public class FindPwdSplashPage extends BaseDialogPage
        implements IPswFindView, IPswFindByEmailView {

    private final String TAG = FindPwdSplashPage.class.getSimpleName();
    private IPswFindNewPresenter mIPswFindNewPresenter;
    private LinearLayout mBtnPhone, mBtnEmail = null;
    private View mCloseView;

    public FindPwdSplashPage(Context context, PageManager manager, BJMGFDialog bjmgfDialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_account_forget_pwd_splash"),
                context, manager, bjmgfDialog);
    }

    @Override
    public void onCreateView(View pageView) {
        // Both option rows are looked up here; setView attaches their click handlers.
        mBtnPhone = (LinearLayout) getView("bjmgf_sdk_find_password_splash_phone");
        mBtnEmail = (LinearLayout) getView("bjmgf_sdk_find_password_splash_email");
        super.onCreateView(pageView);
    }

    @Override
    public void setView() {
        AcquisitionTools.getInstance()
                .collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_forget_pwd_splash", "", "");
        // This page is both the phone and email view, so either request reports back through this
        // page.
        mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, this);
        mBtnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a quick repeated tap, so one tap sends a single code request.
                if(Utility.isFastDoubleClickShortTime()) {
                    return;
                }
                AcquisitionTools.getInstance()
                        .collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_forget_pwd_splash",
                                "bjmgf_sdk_find_password_splash_phone", "");
                // The account comes from this page's params, set by whichever page opened it.
                mIPswFindNewPresenter.getVerifyCode(context,
                        (String)getParams().get("account"));
                showProgressDialog();

            }
        });
        mBtnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utility.isFastDoubleClickShortTime()) {
                    return;
                }
                AcquisitionTools.getInstance()
                        .collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_forget_pwd_splash",
                                "bjmgf_sdk_find_password_splash_email", "");
                mIPswFindNewPresenter.getEmailVerifyCode(context,
                        (String)getParams().get("account"));
                showProgressDialog();

            }
        });
    }

    @Override
    public void goBack() {
        // Overrides the inherited goBack with an empty body, so calling it on this page does
        // nothing.
        return;
    }

    @Override
    public void showError(String errorMsg, int errorCode, String content) {
        dismissProgressDialog();
        // 14001: an extra verification step is required before continuing
        if (errorCode == 14001) {
            // The dialog receives the literal 10 and the server's message; its outcome routes to
            // the callbacks below.
            new VerifyCodeCheckDialog(context, 10,
                    errorMsg,
                    new IDealVerifyCode() {
                        @Override
                        public void onSuccess(String token) {
                            // The token from the extra check is treated as a mobile key, which
                            // opens the phone code check page.
                            getVerifyMobileKey(token);
                        }

                        @Override
                        public void onError(String errorMsg, int errorCode,
                                            String content) {
                            // Feeds a dialog failure back into this method, so another 14001 opens
                            // a new dialog.
                            showError(errorMsg, errorCode, content);
                        }
                    }).show();
        } else {
            // All other codes go to the shared SDK error handler.
            BaseSdkTools.getInstance().dealErrorCode(context, errorMsg, errorCode);
        }

    }

    /**
     * Nothing to do; the key and error callbacks close the progress dialog.
     */
    @Override
    public void showSuccess() {

    }

    @Override
    public void getVerifyMobileKey(String mobileKey) {
        dismissProgressDialog();
        LogProxy.i(TAG, "getVerifyMobileKeySuccess");
        Map<String, Object> params = new HashMap<>();
        params.put("mobileKey", mobileKey);
        // The account is forwarded so the next page can request a code again.
        params.put("account", getParams().get("account"));
        FindPwdCheckPage page = new FindPwdCheckPage(context, manager, dialog);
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
        // Replaces rather than pushes this page, handing over the email key and account that the
        // email check page reads in setView.
        FindPwdEmailCheckPage page = new FindPwdEmailCheckPage(context, manager, dialog);
        page.putParams(params);
        manager.replacePage(page);

    }
}
