/*
 * Runs the phone step of password recovery, checking the SMS code the user typed before the new
 * password is set. setView reads the account and mobileKey that the previous page passed in. It
 * then shows a hint built from mobileKey and wires the code input and the resend button to
 * PswFindNewPresenterImpl. The presenter answers through the ICheckVerifyCodeView and IPswFindView
 * callbacks below. A resend swaps in a fresh mobileKey, and a passed check hands that key and the
 * code to FindPwdResetPage. Every callback dismisses the progress dialog that the matching request
 * opened.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.IPswFindNewPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.ICheckVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.widget.VerifyCodeView;
import com.zaltador.collect.tools.AcquisitionTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码-手机校验：输入短信验证码，校验通过后进入重置密码页
 */
public class FindPwdCheckPage extends BaseDialogPage implements ICheckVerifyCodeView, IPswFindView {

    private final String TAG = FindPwdCheckPage.class.getSimpleName();
    private VerifyCodeView mCheckCodeEditText;
    private IPswFindNewPresenter mIPswFindNewPresenter;
    /**
     * Account passed in by the previous page; it is used only to ask for a new code when the user
     * taps resend.
     */
    private String currentAccount;
    /** 重发成功会换新的 key，校验总用最新的 */
    private String mobileKey = "";

    public FindPwdCheckPage(Context context, PageManager manager, BJMGFDialog bjmgfDialog) {
        super(ReflectResourceId.getLayoutId(context, "acct_find_pwd_check_page"), context, manager, bjmgfDialog);
    }

    @Override
    public void setView() {
        AcquisitionTools.getInstance()
                .collectAccountRegisterAndLoginClickEvent(context, "acct_find_pwd_check_page", "", "");
        // The presenter gets this page as its view for both interfaces, so the check result and
        // the resend result both come back to the methods below.
        mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, this);
        currentAccount = (String) getParams().get("account");
        mobileKey = (String) getParams().get("mobileKey");
        TextView hint = getView("acct_find_pwd_check_hint");
        // The hint text is the layout string formatted with StringUtility.getMoblieKey(mobileKey,
        // 1). It is built once from the key received in params and is not rebuilt after a resend.
        hint.setText(String.format(getString("acct_find_pwd_check_hint"), StringUtility.getMoblieKey(mobileKey, 1)));
        mCheckCodeEditText = getView("acct_find_pwd_check_code");
        mCheckCodeEditText.setOnCompleteListener(new VerifyCodeView.OnCompleteListener() {
            @Override
            public void onComplete(String code) {
                // Only a 6-character code is sent for checking. For example, "   " is not 6 long
                // and trims to empty, so it gets the please-input toast. "12345" is neither 6 long
                // nor blank, so it gets the wrong-code toast and no request is made.
                if (code.length() == 6) {
                    showProgressDialog();
                    // The check always uses the current mobileKey field, so a code from the latest
                    // resend is checked against the key that came with it.
                    mIPswFindNewPresenter.checkVerifyCode(context, mobileKey, code);
                } else if (StringUtility.isEmpty(code.trim())) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_please_input_modify_code"), true);
                } else {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr"), true);
                }
            }
        });
        this.<View>getView("acct_find_pwd_check_resend").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                // Asks for a new SMS code for the same account. On success getVerifyMobileKey
                // receives the new key; on failure showError runs.
                mIPswFindNewPresenter.getVerifyCode(context, currentAccount);
            }
        });
    }

    @Override
    public void checkVerifyCodeSuccess() {
        dismissProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("mobileKey", mobileKey);
        // The code is read from the widget when the success callback arrives. A failed check
        // empties the widget in showError, so only a passed code reaches the next page.
        params.put("checkCode", mCheckCodeEditText.getCode());
        // replacePage puts the reset page in place of this one, and the reset page reads mobileKey
        // and checkCode from these params.
        FindPwdResetPage page = new FindPwdResetPage(context, manager, dialog);
        page.putParams(params);
        manager.replacePage(page);
    }

    @Override
    public void getVerifyMobileKey(String mobileKey) {
        dismissProgressDialog();
        // Replaces the key from the opening params, so later checks use the one tied to the newest
        // SMS.
        this.mobileKey = mobileKey;
        ToastUtil.showMessage(context, getString("bjmgf_sdk_sendMessageSuccessedStr"), true);
    }

    @Override
    public void showError(String errorMsg, int errorCode, String content) {
        dismissProgressDialog();
        // Both a failed check and a failed resend empty the code input, so the user has to type
        // the whole code again.
        mCheckCodeEditText.clearCode();
        BaseSdkTools.getInstance().dealErrorCode(context, errorMsg, errorCode);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }
}
