/*
 * Lets the user set an account password. The confirm button first checks the entered text with
 * AccountAndPassportRuleHelper, and stops silently if the check fails. Otherwise it passes the
 * text to the account-center presenter. The presenter reports back through the IBaseView
 * callbacks. showError dismisses the progress dialog and hands the result code to dealErrorCode.
 * showSuccess shows a toast and hands a new AccountCenterView to clearTopPage. The presenter is
 * only created in setView, so the confirm handler relies on setView having run before any click.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountCenterPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountCenterPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.EditTextWithVisPwdFullScreen;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;

/**
 * @desc 设置密码UI
 */
public class SetPasswordView extends BaseActivityPage implements IBaseView {
    private final String TAG = SetPasswordView.class.getSimpleName();
    private RelativeLayout mBackLayout = null;//返回按钮布局
    /**
     * Password input; its getEditText value is both validated and sent to the presenter.
     */
    private EditTextWithVisPwdFullScreen inputPwdEditText = null;
    private Button mCheckPwdButton;
    /**
     * Null until setView runs.
     */
    private IAccountCenterPresenter iAccountCenterPresenter;
    private String inputEmailNumberStr;

    public SetPasswordView(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_account_setpwd"), context, manager, activity);
    }

    @Override
    public void onCreateView(View view) {
        mBackLayout = view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_float_account_manager_bindphone_backLlId"));
        mCheckPwdButton = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_setpwd_sure_fullsc"));
        inputPwdEditText = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_setpwd_fullsc"));
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back layout just returns to the previous page in the manager's stack.
                manager.previousPage();
            }
        });

        mCheckPwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断输入密码合法性
                if (!AccountAndPassportRuleHelper.INSTANCE.isPasswordAllowed(context, "", inputPwdEditText.getEditText())) {
                    return;
                }

                // The result arrives later through showError or showSuccess, which close the
                // progress dialog.
                iAccountCenterPresenter.setAccountPwd(inputPwdEditText.getEditText());

            }
        });
        super.onCreateView(view);
    }

    @Override
    public void showError(String logcat, int resultCode, String desc) {
        dismissProgressDialog();
        // Only logcat and resultCode are passed on; dealErrorCode decides the user-facing
        // handling.
        BaseSdkTools.getInstance().dealErrorCode(context, logcat, resultCode);

    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_setpwd_success"), true);
        AccountCenterView accountCenterView = new AccountCenterView(context, manager, activity);
        // A fresh AccountCenterView is created each time and handed to clearTopPage.
        manager.clearTopPage(accountCenterView);
    }

    @Override
    public void setView() {
        // The presenter receives this page as its view, which is how showError and showSuccess get
        // called.
        iAccountCenterPresenter = new AccountCenterPresenterImpl(context, this);

    }

}
