/*
 * Runs the verification-code step of recovering an account by email. setView reads "emailKey" and
 * "account" from the page params, shows the result of getMoblieKey for the key, and starts a
 * 60-second countdown that keeps the send button disabled. The send button asks the presenter to
 * email a new code and restarts the countdown. The next button sends a 6-character code to the
 * presenter for checking. The presenter reports back through the view callbacks: getVerifyEmailKey
 * can replace emailKey, and checkVerifyCodeSuccess stops all polling and replaces this page with
 * FindResetPwdView.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.IPswFindNewPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.ICheckVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindByEmailView;
import com.zaltador.bjsdk_mainland_new.utils.PollingTaskUtil;
import com.zaltador.bjsdk_mainland_new.utils.PollingTimeoutTask;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextFullScreen;

import java.util.HashMap;
import java.util.Map;

public class ForgotAccCheckEmailCode extends BaseActivityPage implements ICheckVerifyCodeView, IPswFindByEmailView {

    private static final String TAG = ForgotAccCheckEmailCode.class.getSimpleName();

    /**
     * Countdown task for the send button; each call to setPollingResetStart assigns a new one, and
     * goBack and checkVerifyCodeSuccess suspend the current one.
     */
    private PollingTimeoutTask pollingTask;
    private IPswFindNewPresenter mIPswFindNewPresenter;
    private Button mSendMessageBtn;
    private ClearEditTextFullScreen mModifyCodeCet;
    private Button mLoginBtn;
    /**
     * Seconds shown on the send button; reset to 60 on each restart and decremented once per tick.
     */
    private int mResetTime = 60;
    /**
     * 60 000 ms limit, which equals 60 ticks of Reset_Period, so the countdown ends about when
     * mResetTime has run down from 60.
     */
    private final int Reset_Max_Timeout = 60 * 1000;
    private final int Reset_Period = 1 * 1000;
    private Context mContext;
    private PageManager mPageManager;
    private BJMGFActivity mActivity;
    /**
     * Key sent with the code check; read from params in setView and overwritten by
     * getVerifyEmailKey.
     */
    private String emailKey;
    private TextView mSetEmailWarn;
    private View mBackView;

    public ForgotAccCheckEmailCode(Context context,
                                   PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_forgotacc_by_email_checkcode"), context, manager, activity);
        this.mContext = context;
        this.mPageManager = manager;
        this.mActivity = activity;
    }

    @Override
    public void showError(String message, int code, String status) {
        // Any progress dialog opened for the code check is closed before the error code is passed
        // to the shared error handler.
        dismissProgressDialog();
        BaseSdkTools.getInstance().dealErrorCode(context, message, code);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean canBack() {
        return super.canBack();
    }

    @Override
    public void setView() {
        mBackView = getView("bjmgf_sdk_account_manager_bindemail_backLlId");
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                goBack();
            }
        });
        mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, this);
        mSetEmailWarn = (TextView) getView("bjmgf_sdk_forgot_acc_getemailcode_warn");
        // The previous page must put "emailKey" in the params; the cast fails if the value is not
        // a String.
        emailKey = (String) getParams().get("emailKey");
        // Appends the getMoblieKey result to the warning text already set in the layout, so
        // calling setView twice would append it twice.
        mSetEmailWarn.setText(mSetEmailWarn.getText() + StringUtility.getMoblieKey(emailKey, 1));
        mSendMessageBtn = (Button) getView("bjmgf_sdk_check_bindemail_getVerifyCodeBtnId");
        mModifyCodeCet = (ClearEditTextFullScreen) getView("bjmgf_sdk_new_phone_register_modify_code");
        mSendMessageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String account = (String) getParams().get("account");
                mIPswFindNewPresenter.getEmailVerifyCode(context, account);
                // Restarts the countdown straight away, without waiting for the presenter's reply;
                // the button is disabled until onTimeout fires.
                setPollingResetStart();
            }
        });
        mLoginBtn = (Button) getView("bjmgf_sdk_account_manager_bindemail_nextId");
        mLoginBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Only a text of exactly 6 characters is submitted; the length is taken before any
                // trim, while the empty check below trims.
                if (mModifyCodeCet.getEditText().length() == 6) {
                    showProgressDialog();
                    mIPswFindNewPresenter.checkVerifyCodeEmail(context,
                            emailKey,
                            mModifyCodeCet.getEditText());
                } else if (StringUtility.isEmpty(mModifyCodeCet
                        .getEditText().trim())) {
                    ToastUtil.showMessage(
                            context,
                            getString("bjmgf_sdk_please_input_modify_code"),
                            true);
                } else {
                    ToastUtil.showMessage(
                            context,
                            getString("bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr"),
                            true);

                }
            }
        });
        // The countdown also starts when the page opens, so the first code is treated as already
        // sent.
        setPollingResetStart();
    }

    public void setPollingResetStart() {
        // Resetting to 60 before building the task makes the first label read 60 seconds.
        mResetTime = 60;
        mSendMessageBtn.setEnabled(false);
        mSendMessageBtn
                .setBackgroundResource(ReflectResourceId.getDrawableId(
                        context, "bjmgf_sdk_btn_gray_normal_big"));

        // The label is set before polling starts so the button never shows stale text while
        // disabled.
        mSendMessageBtn.setText(resetTimeText());

        pollingTask = new PollingTimeoutTask(Reset_Period, 0, Reset_Max_Timeout,
                new PollingTimeoutTask.PollingListener() {

                    @Override
                    public void onTimeout() {
                        // On timeout the button becomes enabled again with resend text and the
                        // blue style, undoing the gray disabled look.
                        mSendMessageBtn.setText(getString("bjmgf_sdk_new_phone_register_resend"));
                        mSendMessageBtn.setEnabled(true);
                        mSendMessageBtn.setBackgroundResource(ReflectResourceId
                                .getDrawableId(context,
                                        "bjmgf_sdk_blue_button_big_selector"));
                    }

                    @Override
                    public void onExecute() {
                        // The label is set before the decrement, so the first tick shows 60 and
                        // leaves mResetTime at 59.
                        mSendMessageBtn.setText(resetTimeText());
                        mResetTime--;
                    }
                });
        pollingTask.startPolling();
    }

    /**
     * Fills the single format argument of the countdown string resource with the current
     * mResetTime.
     */
    protected String resetTimeText() {
        return context
                .getResources()
                .getString(
                        ReflectResourceId.getStringId(context,
                                "bjmgf_sdk_register_dialog_checkCodeReSetBtnStr"),
                        mResetTime);
    }

    private void suspendPolling() {
        if (pollingTask != null) {
            pollingTask.suspendPolling();
        }
    }

    @Override
    public void goBack() {
        // Stopping the countdown first keeps its callbacks from updating this page's button after
        // the page is left.
        if (pollingTask != null) {
            pollingTask.suspendPolling();
        }
        manager.previousPage();
    }

    @Override
    public void checkVerifyCodeSuccess() {
        dismissProgressDialog();
        // The page's countdown and the shared polling in PollingTaskUtil are suspended before
        // leaving for the reset page.
        suspendPolling();
        PollingTaskUtil.getDefault().suspendGlobalPolling();
        // Params for FindResetPwdView: the current emailKey, the code typed here, and the flag
        // "isFindFromFull" set to "1".
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("emailKey", emailKey);
        maps.put("checkCode", mModifyCodeCet.getEditText());
        maps.put("isFindFromFull", "1");
        FindResetPwdView page = new FindResetPwdView(
                context, manager, activity);
        page.putParams(maps);
        manager.replacePage(page);
    }

    @Override
    public void getVerifyEmailKey(String emailKey) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_get_verifycode"), true);
        this.emailKey = emailKey;
    }
}
