/*
 * Runs the email-code step of password recovery: it shows a six-digit code input, a masked email
 * hint and a resend button with a 60-second countdown. A completed code is sent with the email key
 * to the presenter, which calls back into this page. On success the page is replaced by
 * FindPwdResetPage, carrying the email key and code; on failure the entered code is cleared. A
 * resend asks the presenter for a new code; when the new key arrives, it is stored and the
 * countdown restarts.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.IPswFindNewPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.ICheckVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindByEmailView;
import com.zaltador.bjsdk_mainland_new.utils.PollingTimeoutTask;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.widget.VerifyCodeView;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ReflectResourcer;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码-邮箱校验
 */

public class FindPwdEmailCheckPage extends BaseDialogPage
        implements ICheckVerifyCodeView, IPswFindByEmailView {

    private final String TAG = FindPwdEmailCheckPage.class.getSimpleName();

    private ImageView logoId;
    private TextView mBindPhoneNumTextView, mResetButton;

    private VerifyCodeView mCheckCodeEditText;
    private IPswFindNewPresenter mIPswFindNewPresenter;
    private String currentAccount;
    /**
     * Set only when a full code has been submitted, so showError clears the input after a failed
     * check but not after a failed resend request.
     */
    private boolean isFinish = false;
    /**
     * Seconds left on the resend countdown. It is reset to 60 on each start and decremented once
     * per polling tick.
     */
    private int mResetTime = 60;
    private PollingTimeoutTask pollingTask;
    /**
     * Countdown settings passed to PollingTimeoutTask: ticks every 1000 ms for at most 60 * 1000
     * ms.
     */
    private final int Reset_Max_Timeout = 60 * 1000;
    private final int Reset_Period = 1000;

    /**
     * Key identifying the code request; it is sent with the code to the presenter and forwarded to
     * the reset page.
     */
    private String emailKey = "";

    public FindPwdEmailCheckPage(Context context, PageManager manager, BJMGFDialog bjmgfDialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_find_password_email_check_page"), context, manager,
                bjmgfDialog);
    }

    @Override
    public void setView() {
        // Records an analytics event when the page is shown, with empty control name and extra
        // fields.
        AcquisitionTools.getInstance()
                .collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_find_password_email_check_page", "", "");
        logoId = (ImageView) getView("bjmgf_sdk_logoId");
        logoId.setVisibility(View.GONE);
        mBindPhoneNumTextView = (TextView) getView("bjmgf_sdk_get_verify_code_warn_with_phone");
        mResetButton = (TextView) pageView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_checkCode_getBtnId"));

        mCheckCodeEditText = (VerifyCodeView) pageView.findViewById(
                ReflectResourceId.getViewId(context,
                "bjmgf_sdk_email_check_verifyCode_contentEditTextId"));

        // The presenter reports back through this page's ICheckVerifyCodeView and
        // IPswFindByEmailView callbacks.
        mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, this);

        // Account passed in by the previous page; used only to request a new code on resend.
        currentAccount = (String) getParams().get("account");

        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stops the countdown before leaving, so its callbacks no longer update this
                // page's button.
                if(pollingTask != null) {
                    pollingTask.suspendPolling();
                }
                manager.previousPage();
                AcquisitionTools.getInstance()
                        .collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_find_password_email_check_page",
                                "bjmgf_sdk_back", "");
            }
        });

        mCheckCodeEditText.setOnCompleteListener(new VerifyCodeView.OnCompleteListener() {
            @Override
            public void onComplete(String code) {
                // Exactly six characters triggers the server check; a blank entry and any other
                // length each show a different toast without a request.
                if (code.length() == 6) {
                    showProgressDialog();
                    isFinish = true;
                    mIPswFindNewPresenter.checkVerifyCodeEmail(context, emailKey, code);

                } else if (StringUtility.isEmpty(code.trim())) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_please_input_modify_code"), true);
                } else {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr"), true);
                }
            }
        });

        mResetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showProgressDialog();
                // The progress dialog is closed by getVerifyEmailKey on success or showError on
                // failure.
                mIPswFindNewPresenter.getEmailVerifyCode(context, currentAccount);

            }
        });

        emailKey = (String) getParams().get("emailKey");
        // The layout's text serves as a format template, filled with the value
        // StringUtility.getMoblieKey returns for the email key.
        mBindPhoneNumTextView.setText(String.format(mBindPhoneNumTextView.getText().toString(),
                StringUtility.getMoblieKey(emailKey, 1)));
        // The countdown starts at once because the previous page had already requested a code
        // before opening this one.
        setPollingResetStart();

    }

    public void setPollingResetStart() {
        mResetTime = 60;
        // Locks the button and gives it a filled background while the countdown runs; onTimeout
        // undoes both.
        mResetButton.setEnabled(false);
        mResetButton.setBackgroundColor(ContextCompat.getColor(context, ReflectResourcer.getColorId(context, "bjmgf_sdk_small_button_color")));
        mResetButton.setText(resetTimeText());
        mResetButton.setTextColor(Color.WHITE);
        pollingTask = new PollingTimeoutTask(Reset_Period, 0, Reset_Max_Timeout,
                new PollingTimeoutTask.PollingListener() {

                    @Override
                    public void onTimeout() {
                        // When the time limit ends, the button becomes a plain, tappable resend
                        // link.
                        mResetButton.setText(getString("bjmgf_sdk_acc_phone_login_resend"));
                        mResetButton.setTextColor(ContextCompat.getColor(context, ReflectResourcer.getColorId(context, "bjmgf_sdk_purple_login")));
                        mResetButton.setEnabled(true);
                        mResetButton.setBackground(null);
                    }

                    @Override
                    public void onExecute() {
                        // The text is set before decrementing, so the first tick shows 60, the
                        // next 59, and so on.
                        mResetButton.setText(resetTimeText());
                        mResetTime--;

                    }
                });
        pollingTask.startPolling();
    }

    /**
     * Builds the countdown label from a string resource. Values below 10 get a leading "0", so 9
     * is shown as "0" plus the resource formatted with 9.
     */
    protected String resetTimeText() {
        if (mResetTime >= 10) {
            return String.format(
                    context.getResources()
                            .getString(ReflectResourceId.getStringId(context,
                                    "bjmgf_sdk_register_dialog_checkCodeReSetBtnStr"), mResetTime));
        } else {
            return "0"
                    + String.format(
                    context.getResources()
                            .getString(ReflectResourceId.getStringId(context,
                                    "bjmgf_sdk_register_dialog_checkCodeReSetBtnStr"), mResetTime));
        }
    }

    @Override
    public void checkVerifyCodeSuccess() {
        dismissProgressDialog();
        // Halts the countdown before the page is replaced.
        if (pollingTask != null) {
            pollingTask.suspendPolling();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("emailKey", emailKey);
        // The verified code goes to the reset page along with the email key.
        params.put("checkCode", mCheckCodeEditText.getCode());
        FindPwdResetPage page = new FindPwdResetPage(context, manager, dialog);
        page.putParams(params);
        manager.replacePage(page);
    }

    @Override
    public void showError(String errorMsg, int errorCode, String content) {
        dismissProgressDialog();
        // Clears the input only for a failed code check, then resets the flag so later errors
        // leave the input alone.
        if (isFinish) {
            mCheckCodeEditText.clearCode();
            isFinish = false;
        }
        BaseSdkTools.getInstance().dealErrorCode(context, errorMsg, errorCode);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void getVerifyEmailKey(String emailKey) {
        dismissProgressDialog();
        // Replaces the key with the one for the newly sent code, so later checks use it.
        this.emailKey = emailKey;
        setPollingResetStart();
        ToastUtil.showMessage(context,
                getString("bjmgf_sdk_getemail_verifycode_success"),
                true);
    }

}
