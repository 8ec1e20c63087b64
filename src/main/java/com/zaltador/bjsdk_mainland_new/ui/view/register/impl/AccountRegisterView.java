/*
 * Username-and-password registration page. Input is checked locally first, and each failed check
 * shows its own toast. Then the presenter's register call runs under a progress dialog. The
 * presenter answers through showSuccess, which opens the welcome page, or showError, which hands
 * the failure to the shared error handler.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.register.impl;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;

/**
 * 用户名注册：注册成功即登录
 */
public class AccountRegisterView extends BaseDialogPage implements IBaseView {

    private EditText mAccountEdit;
    private EditText mPwdEdit;
    /**
     * Built in setView with this page as the view, so register results come back through
     * showSuccess and showError.
     */
    private IAccountPresenter iAccountPresenter;

    public AccountRegisterView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_account_register_view"), context, manager, dialog);
    }

    @Override
    public void setView() {
        iAccountPresenter = new AccountPresenterImpl(context, this);
        mAccountEdit = (EditText) getView("bjmgf_sdk_register_account");
        mPwdEdit = (EditText) getView("bjmgf_sdk_register_pwd");
        getView("bjmgf_sdk_register_sure").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed, so input of only spaces counts as empty.
                String account = mAccountEdit.getText().toString().trim();
                // The password is not trimmed, so any space in it fails the letters-and-digits
                // rule in checkPasswordValid.
                String pwd = mPwdEdit.getText().toString();
                if (StringUtility.isEmpty(account)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_register_account_empty"), true);
                    return;
                }
                // checkPasswordValid shows its own toast on failure, so this only returns.
                if (!StringUtility.checkPasswordValid(context, pwd)) {
                    return;
                }
                // Shown before the request; both showSuccess and showError dismiss it.
                showProgressDialog();
                iAccountPresenter.register(context, account, pwd);
            }
        });
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        openWelcomePage();
    }

    @Override
    public void showError(String errorMsg, int errorCode, String apiOperateName) {
        dismissProgressDialog();
        BJMGFSDKTools.dealErrorCode(context, errorMsg, errorCode, apiOperateName);
    }
}
