/*
 * Runs the first step of password recovery inside an SDK dialog. The user enters an account, and
 * the page asks the presenter which recovery channels that account has; the presenter is built
 * with this page as its view and reports back through the callbacks implemented here. A lone phone
 * or email leads to a tip whose button requests a verification code, both lead to a splash page,
 * and neither shows a contact notice. Code-request results push a phone or email check page onto
 * the shared PageManager. The account read at the last Next click is kept in currentAccount and
 * forwarded to every follow-up request and page.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.IPswFindNewPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPsFindOptionView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindByEmailView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen.ForgotAccountPage;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.WelComeDialog;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditText;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码首页
 *
 */
public class FindPwdCenterPage extends BaseDialogPage
implements IPsFindOptionView, IPswFindView, IPswFindByEmailView {

    private final String TAG = FindPwdCenterPage.class.getSimpleName();

    /**
     * Created in setView; the Next handler and the tip-dialog handler both call it, so setView
     * must have run before the user can click.
     */
    private IPswFindNewPresenter mIPswFindNewPresenter;

    private ClearEditText mAccountEditText;// 用户编辑框，name输入框或email输入框

    private TextView mForgetAccount;

    private Button mNextStepButton;// 下一步按钮

    /**
     * Starts empty and is overwritten on each Next click; the tip-dialog requests reuse it and
     * each next page gets it under "account", so editing the box later changes nothing until Next
     * is pressed again.
     */
    private String currentAccount = "";

    public FindPwdCenterPage(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_find_password_page"), context, manager, dialog);
    }

    @Override
    public void onCreateView(View targetView) {
        mNextStepButton = (Button) targetView
                .findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_find_password_nextStepBtnId"));
        mAccountEditText = (ClearEditText) targetView
                .findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_find_pwd_nameEditTextId"));
        mForgetAccount = (TextView) targetView
                .findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_login_forgetPasswordTextViewId"));

        // 按钮事件监听
        mNextStepButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stored before validation, so even an empty or double-clicked attempt replaces
                // the saved account.
                currentAccount = mAccountEditText.getEditText();
                if (StringUtility.isEmpty(currentAccount)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_find_password_inputContentEditTextStrNew"), true);
                    return;
                }
                // A rapid second tap is dropped silently; only a passing click shows the progress
                // dialog, which each result callback below dismisses.
                if (!Utility.isFastDoubleClick()) {
                    showProgressDialog();
                    mIPswFindNewPresenter.findPwdOption(context, currentAccount);
                }
            }
        });

        mForgetAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is set before the activity starts; the extra carries
                // ForgotAccountPage's canonical name as the page class to open.
                BJMGFActivity.canLandscape = true;
                Intent intent = new Intent(context, BJMGFActivity.class);
                intent.putExtra("Page_Class_Name_Key", ForgotAccountPage.class.getCanonicalName());
                context.startActivity(intent);
            }
        });


        BJMGFSDKTools.getInstance().setInputTextSize(mAccountEditText.getEdit());

        super.onCreateView(targetView);
    }

    @Override
    public void setView() {
        mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, FindPwdCenterPage.this);
    }

    @Override
    public void showError(String error, int code, String url) {
        // Dismissed first because any error ends the pending request, whichever branch follows.
        dismissProgressDialog();
        // 需要验证码校验
        if (code == 14001) {
            // For code 14001 a verify-code dialog replaces the generic handling: its success token
            // goes to getVerifyMobileKey, so the flow moves to the phone check page with that
            // token as mobileKey, and its errors come back into this method.
            VerifyCodeCheckDialog verifyCodeCheckDialog = new VerifyCodeCheckDialog(context, 10, error, new IDealVerifyCode() {
                @Override
                public void onSuccess(String accessToken) {
                    getVerifyMobileKey(accessToken);
                }

                @Override
                public void onError(String error, final int code, String url) {
					showError(error,code,url);
                }

            });
            verifyCodeCheckDialog.show();
        } else {
            // Every other code goes to the shared SDK error handler with the raw message.
            BaseSdkTools.getInstance().dealErrorCode(context, error, code);
        }
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }

    public void onEventMainThread(BaseReceiveEvent receiveEvent) {
        LogProxy.d(TAG, "onEventMainThread:" + receiveEvent.getFlag());
        // Flag 1 only closes the host dialog; flag 3 closes it and then opens a welcome dialog on
        // the SDK's stored activity. Any other flag is only logged.
        if (receiveEvent.getFlag() == 1) {
            dialog.dismiss();
        }else if(receiveEvent.getFlag() == 3){
			dialog.dismiss();
			new WelComeDialog(BJMGFSdk.getDefault().activity).show();
		}
    }
    /**
     * 通过手机找回密码情况 成功
     **/
    @Override
    public void mobileFindSuccess(String phone) {
        dismissProgressDialog();
        LogProxy.i(TAG,phone);
        // Message is prefix + phone + suffix joined with no added spaces; type 1 makes the tip's
        // negative choice request a phone code.
        showForgotPwdDialog(getString("bjmgf_sdk_bind_phone_first")+phone+getString("bjmgf_sdk_bind_phone_two"),1);
    }

    @Override
    public void emailFindSuccess(String email) {
        dismissProgressDialog();
        LogProxy.i(TAG,email);
        // Built the same way as the phone message; type 2 routes the tip's negative choice to the
        // email code request.
        showForgotPwdDialog(getString("bjmgf_sdk_bind_email_first")+email+getString("bjmgf_sdk_bind_email_two"),2);
    }

    @Override
    public void mobileAndEmailFindSuccess(String email, String phone) {
        dismissProgressDialog();
        LogProxy.i(TAG,phone+"  "+email);
        // With both channels bound, no tip is shown: a splash page receives only the account and
        // is pushed onto the page manager.
        FindPwdSplashPage findPwdSplashPage = new FindPwdSplashPage(context,manager,dialog);
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("account",currentAccount);
        findPwdSplashPage.putParams(map);
        manager.addPage(findPwdSplashPage);
    }

    @Override
    public void findMobileAndEmailNull() {
        dismissProgressDialog();
        LogProxy.i(TAG,null);
        // The template's format placeholder is filled with the SDK's current public number; type 3
        // matches no request in the tip's handler.
        showForgotPwdDialog(String.format(getString("bjmgf_sdk_no_bind_email_and_mobile"),BJMGFSDKTools.getInstance().getCurrentPublicNumber(context)),3);
    }

    /**
     * 通过手机找回密码短信发送成功
     */
    @Override
    public void getVerifyMobileKey(String key) {
        dismissProgressDialog();
        LogProxy.i(TAG,"getVerifyMobileKeySuccess");
        // The phone check page gets the key under "mobileKey" and the account under "account"
        // through this map.
        Map<String, Object> configMap = new HashMap<String, Object>();
        configMap.put("mobileKey",key);
        configMap.put("account", currentAccount);
        FindPwdCheckPage findPwdCheckPage = new FindPwdCheckPage(context,manager,dialog);
        findPwdCheckPage.putParams(configMap);
        manager.addPage(findPwdCheckPage);
    }

    @Override
    public void getVerifyEmailKey(String key) {
        dismissProgressDialog();
        LogProxy.i(TAG,"getVerifyEmailKeySuccess");
        // Unlike the phone path, the email path confirms the sent code with a toast before pushing
        // the email check page with "emailKey" and "account".
        ToastUtil.showMessage(context, getString("bjmgf_sdk_getemail_verifycode_success"), true);
        Map<String, Object> configMap = new HashMap<String, Object>();
        configMap.put("emailKey",key);
        configMap.put("account", currentAccount);
        FindPwdEmailCheckPage findPwdEmailCheckPage = new FindPwdEmailCheckPage(context,manager,dialog);
        findPwdEmailCheckPage.putParams(configMap);
        manager.addPage(findPwdEmailCheckPage);
    }


    /**
     * 找回密码dialog
     */
    public void showForgotPwdDialog(String tips, final int type) {
        // Type 3 passes an empty string as the second button label, while types 1 and 2 pass the
        // cancel text.
        if (type == 3) {
            TipsDialogUtil.getInstance().showBaseDialog(context,
                    getString("bjmgf_sdk_warn_title"),
                    tips,
                    getString("bjmgf_sdk_dock_dialog_btn_ok_str"), "");
        } else {
            TipsDialogUtil.getInstance().showBaseDialog(context,
                    getString("bjmgf_sdk_warn_title"),
                    tips,
                    getString("bjmgf_sdk_dock_dialog_btn_ok_str"),
                    getString("bjmgf_sdk_dock_dialog_btn_cancel_str"));
        }

        // The listener is registered on the shared TipsDialogUtil instance after the dialog is
        // shown; only negativeChoice acts, and postiveChoice does nothing.
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {

            }

            @Override
            public void negativeChoice() {
                // Repeat taps within the short window are dropped before any request is sent.
                if(Utility.isFastDoubleClickShortTime()) {//防止频繁点击
                    return;
                }
                // The captured type selects the request; type 3, or any other value, matches no
                // case and sends nothing. No progress dialog is shown here, and results arrive
                // through getVerifyMobileKey or getVerifyEmailKey.
                switch (type) {
                    case 1://手机
                        mIPswFindNewPresenter.getVerifyCode(context, currentAccount);
                        break;
                    case 2://邮箱
                        mIPswFindNewPresenter.getEmailVerifyCode(context, currentAccount);
                        break;
                }
            }
        });
    }



}
