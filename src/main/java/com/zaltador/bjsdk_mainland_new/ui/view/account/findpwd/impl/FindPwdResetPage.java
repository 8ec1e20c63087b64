/*
 * Takes the new password in the recovery flow and submits it together with the recovery key and
 * the code that was already checked. Clicking confirm checks the typed text in two steps: first
 * StringUtility.checkPasswordValid, then AccountAndPassportRuleHelper, which checks it against the
 * account held in BJMGFSDKTools.getFindAccount. A phone or email reset request is then sent,
 * depending on which key the params carry. On success showSuccess stores a user name for the login
 * page, clears the recovery account, posts an event and steps back one page.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.impl;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.IPswFindNewPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;

/**
 * 找回密码-重置密码：带着 key 和校验过的验证码提交新密码，成功后回到账号登录
 */
public class FindPwdResetPage extends BaseDialogPage implements IBaseView {

    private final String TAG = FindPwdResetPage.class.getSimpleName();
    private EditText mPwdEditText;
    private IPswFindNewPresenter mIPswFindNewPresenter;

    public FindPwdResetPage(Context context, PageManager manager, BJMGFDialog bjmgfDialog) {
        super(ReflectResourceId.getLayoutId(context, "acct_find_pwd_reset_page"), context, manager, bjmgfDialog);
    }

    @Override
    public void setView() {
        // The presenter reports the reset result to this page through IBaseView, so showError and
        // showSuccess close the progress dialog opened on click.
        mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, this);
        mPwdEditText = getView("acct_find_pwd_reset_pwd");
        this.<View>getView("acct_find_pwd_reset_ok").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each failed check returns before the progress dialog is shown, so no spinner is
                // left open without a request.
                if (!StringUtility.checkPasswordValid(context, mPwdEditText.getText().toString())) {
                    return;
                }
                // All whitespace is stripped only after the first check, which ran on the text
                // exactly as typed. For example, "ab c123" is checked as typed and then submitted
                // as "abc123".
                String password = mPwdEditText.getText().toString().replaceAll("\\s", "");
                // The rule check is given the stripped password and the account saved for
                // recovery, not any field on this page.
                if (!AccountAndPassportRuleHelper.INSTANCE.isPasswordAllowed(context, BJMGFSDKTools.getInstance().getFindAccount(), password)) {
                    return;
                }
                showProgressDialog();
                String checkCode = (String) getParams().get("checkCode");
                // A non-empty mobileKey chooses the phone reset. FindPwdCheckPage only puts
                // mobileKey, so that path always goes here. When mobileKey is null or empty,
                // emailKey is used instead with the same checkCode and password.
                if (!StringUtility.isEmpty((String) getParams().get("mobileKey"))) {
                    mIPswFindNewPresenter.findPswReset(context, (String) getParams().get("mobileKey"), checkCode, password);
                } else {
                    mIPswFindNewPresenter.findPswResetEmail(context, (String) getParams().get("emailKey"), checkCode, password);
                }
            }
        });
    }

    @Override
    public void showError(String errorMsg, int errorCode, String content) {
        dismissProgressDialog();
        BaseSdkTools.getInstance().dealErrorCode(context, errorMsg, errorCode);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_floatWindow_accountManager_mofifypwdsuccess_relogin"), true);
        String account = BJMGFSDKTools.getInstance().getFindAccount();
        if (!StringUtility.isEmpty(account)) {
            // 邮箱账号记为 "1"，同 FindResetPwdView
            SpUtil.setStringValue(context, "MODIFY_PASSWORD_USER_NAME", account.contains("@") ? "1" : account);
        }
        // Clears the recovery account so that a later recovery does not reuse this one.
        BJMGFSDKTools.getInstance().setFindAccount("");
        eventBus.post(new BaseReceiveEvent<>(1, ""));
        // 回到账号登录页
        manager.previousPage();
    }
}
