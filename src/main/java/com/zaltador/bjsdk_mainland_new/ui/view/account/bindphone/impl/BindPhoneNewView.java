/*
 * Runs the page where the user types a phone number, requests an SMS code and submits the number
 * with a six-digit code to bind that phone. Button clicks go to the account-center presenter, and
 * the presenter reports back through showSuccess, MobileVerifyCodeSuccess, showError,
 * mobileVerifyCodeError and bindPhoneSuccess. A sent code starts a polling task tagged with TAG,
 * and its tick and timeout events arrive in the two onEventMainThread handlers. These drive a
 * per-second countdown on the send button. Error 14001 opens a verify-code check dialog whose
 * success re-enters showSuccess. A successful bind stops the polling, records the new mobile
 * number, posts an event and hands a fresh account center page to the page manager.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountCenterPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountCenterPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindaccount.BindAccountFullView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.IBindPhoneView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.AccountCenterView;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.ui.view.register.IAskMobileVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.utils.PollingTaskUtil;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeNotAcceptDialog;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextFullScreen;

public class BindPhoneNewView extends BaseActivityPage implements IBindPhoneView, IAskMobileVerifyCodeView {
    /**
     * Used as the polling task tag, so both event handlers ignore polling events carrying any
     * other tag.
     */
    private final String TAG = BindPhoneNewView.class
            .getSimpleName();
    private final int Timeout_Max = 60;
    private final int period = 1000;
    private final int delay = 0;
    /**
     * 60 * 1000 gives 60000 ms, so with a 1000 ms period and no delay the task ticks about once
     * per second for a minute, matching resendTime's starting value of 60.
     */
    private final int maxTime = Timeout_Max * 1000;
    /**
     * Seconds left before a new code may be requested, shown on the send button; it is set back to
     * 60 whenever a code is sent or a polling timeout arrives.
     */
    private int resendTime = 60;
    private RelativeLayout mBackLayout = null;
    private ClearEditTextFullScreen mPhoneEditText = null;
    private ClearEditTextFullScreen mCodeEditText = null;
    private Button mGetVerifyCodeButton = null;
    private Button mcompleteTextView;
    private TextView mHintOne;
    private TextView notReceiveCode;
    private TextView txtBindAccount;
    private View keyboardView;
    private IAccountCenterPresenter iAccountCenterPresenter;

    public BindPhoneNewView(Context context, PageManager p, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_bindphone_new"), context, p, activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setView() {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_inputbindphone_page", "", "");
        // The presenter gets this page as its view, so its results come back through this class's
        // callback methods.
        iAccountCenterPresenter = new AccountCenterPresenterImpl(context, this);
    }

    @Override
    public void onCreateView(View view) {
        mHintOne = (TextView) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bind_phone_checkCode_mhintone"));
        mBackLayout = (RelativeLayout) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_checkphone_backLlId"));
        mcompleteTextView = (Button) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_manager_checkphone_completeId"));
        mGetVerifyCodeButton = (Button) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_check_phone_getVerifyCodeBtnId"));
        mPhoneEditText = (ClearEditTextFullScreen) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_bindphone_editTextId"));
        mCodeEditText = (ClearEditTextFullScreen) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_checkphone_editTextId"));
        keyboardView = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_checkphone_keyboard"));
        notReceiveCode = (TextView) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_modify_code_not_receiver_tv"));
        txtBindAccount = (TextView) view.findViewById(R.id.bjmgf_sdk_account_manager_checkphone_bindaccount);
        notReceiveCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_inputbindphone_page", "bjmgf_sdk_modify_code_not_receiver_tv", "");
                new VerifyCodeNotAcceptDialog(context).show();


            }
        });
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_inputbindphone_page", "bjmgf_sdk_back", "");
                // Stops the countdown polling before the page is left, so tick events do not keep
                // updating a page that is gone.
                PollingTaskUtil.getDefault().suspendGlobalPolling();
                // With no previous page in the manager there is nowhere to go back to, so the page
                // quits instead.
                if (manager.getPreviousPage() != null) {
                    manager.previousPage();
                } else {
                    quit();
                }

            }
        });
        // The link to bind an existing account is made visible only for trial-play users; for
        // others it keeps the visibility set in the layout.
        if (BaseSdkTools.getInstance().isCurrUserTryPlay(context)) {
            txtBindAccount.setVisibility(View.VISIBLE);
        }
        txtBindAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_inputbindphone_page", "bjmgf_sdk_splash_haved_btn", "");
                BindAccountFullView view = new BindAccountFullView(context, manager, activity);
                manager.addPage(view);
            }
        });
        mGetVerifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so a single press does not send two SMS requests.
                if (Utility.isFastDoubleClickShortTime()) {
                    return;
                }
                if (!StringUtility.checkPhoneNumberFormat(context, mPhoneEditText.getEditText())) {
                    return;
                }
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_inputbindphone_page", "bjmgf_sdk_check_phone_getVerifyCodeBtnId", "");
                // The progress dialog stays up until a presenter callback dismisses it.
                showProgressDialog();
                iAccountCenterPresenter.getSmsCodeByBindPhone(context, mPhoneEditText.getEditText());
            }
        });
        mcompleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtility.checkPhoneNumberFormat(context, mPhoneEditText.getEditText())) {
                    return;
                }
                // The code is trimmed before checking: blank input asks for a code, and any other
                // length than 6 (for example "12345") shows the wrong-code message and stops.
                if (StringUtility.isEmpty(mCodeEditText.getEditText().trim())) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_please_input_modify_code"), true);
                    return;
                } else if (mCodeEditText.getEditText().trim().length() != 6) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr"), true);
                    return;
                }
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_inputbindphone_page", "bjmgf_sdk_account_manager_checkphone_completeId", "");
                showProgressDialog();
                // Only the code is trimmed here; the phone number is passed as typed, after the
                // format check above.
                iAccountCenterPresenter.bindPhone(context, mPhoneEditText.getEditText(), mCodeEditText.getEditText().trim());
            }
        });
        super.onCreateView(view);
    }

    /**
     * 倒计时
     *
     * @param event
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(PollingTaskUtil.PollingExecuteEvent event) {
        // Each tick counts down one second and disables the button; for example, resendTime 60
        // becomes 59 and the button shows the formatted text with 59.
        if (event.getTaskTag().equals(TAG)) {
            resendTime--;
            initPollingRsendTv(true);
            mGetVerifyCodeButton.setText(resetTimeText());
        }
    }

    /**
     * 倒计时结束
     *
     * @param event
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(PollingTaskUtil.PollingTimeoutEvent event) {
        // The counter is reset here, but only a timeout with this page's tag re-enables the button
        // and sets its resend label.
        resendTime = 60;
        if (event.getTaskTag().equals(TAG)) {
            initPollingRsendTv(false);
            mGetVerifyCodeButton.setText(getString("bjmgf_sdk_acc_phone_login_resend"));
        }
    }

    private String resetTimeText() {
        // Fills the countdown string resource with the current resendTime as its format argument.
        return String.format(context.getResources().getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastRightStr")), resendTime);
    }

    /**
     * 初始化倒计时
     *
     * @param isEnable
     */
    private void initPollingRsendTv(boolean isEnable) {
        // True means a countdown is running, so the button is disabled and gets the not-enable
        // drawable; false re-enables it with the blue selector.
        mGetVerifyCodeButton.setEnabled(!isEnable);
        mGetVerifyCodeButton.setBackgroundResource(ReflectResourceId.getDrawableId(
                isEnable ? context : context, isEnable ? "bjmgf_sdk_btn_red_not_enable_small" : "bjmgf_sdk_blue_button_big_selector"));
    }

    @Override
    public void showError(String msg, int errorCode, String errMsg) {
        dismissProgressDialog();
        // For error 14001 a VerifyCodeCheckDialog opens; its success path calls showSuccess, which
        // starts the countdown, and its error path calls showError again, so another 14001 opens
        // another dialog.
        if (errorCode == 14001) {
            new VerifyCodeCheckDialog(context,
                    18, msg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String msg) {
                    showSuccess();
                }

                @Override
                public void onError(String msg, int errorCode, String errMsg) {
                    showError(msg, errorCode, errMsg);
                }
            }).show();
        } else {
            // Every other error code goes to the shared error handler along with the message.
            BaseSdkTools.getInstance().dealErrorCode(context, msg, errorCode);
        }
    }

    @Override
    public void showSuccess() {
        // Does the same as MobileVerifyCodeSuccess except for the analytics event: dismisses the
        // dialog, confirms the SMS was sent and restarts the countdown from 60.
        dismissProgressDialog();
        ToastUtil.showMessage(context, context.getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_sendMessageSuccessedStr")), true);
        resendTime = 60;
        // Starts a fresh polling task under TAG, whose ticks and timeout feed the two event
        // handlers.
        PollingTaskUtil.getDefault().startPollingTask(period, delay, maxTime, TAG);
    }

    @Override
    public void bindPhoneSuccess(String data) {
        dismissProgressDialog();
        // The countdown is stopped first, so no tick events reach the button once the bind has
        // succeeded.
        PollingTaskUtil.getDefault().suspendGlobalPolling();
        // Records the entered number as the current bound mobile, then posts event 65 carrying the
        // same number.
        BJMGFSDKTools.getInstance().changeCurrentBindMobile(context, mPhoneEditText.getEditText());
        eventBus.post(new BJMGFSdkEvent(65, mPhoneEditText.getEditText()));
        AccountCenterView view = new AccountCenterView(context, manager, activity);
        // Passes a new account center page to clearTopPage rather than adding it on top.
        manager.clearTopPage(view);
    }

    @Override
    public void MobileVerifyCodeSuccess(String number) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, context.getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_sendMessageSuccessedStr")), true);
        resendTime = 60;
        PollingTaskUtil.getDefault().startPollingTask(period, delay, maxTime, TAG);
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_bind_send_msg_page", "code_receiver_success", number);
    }

    @Override
    public void mobileVerifyCodeError(String message, int code) {
        // Only hides the progress dialog; no message is shown here.
        dismissProgressDialog();
    }
}
