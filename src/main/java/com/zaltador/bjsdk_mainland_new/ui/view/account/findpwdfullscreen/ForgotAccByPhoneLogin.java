/*
 * A full-screen page that logs a user in with a phone number and an SMS code. The send button
 * checks the number, shows a progress dialog and asks the presenter for a code. On success,
 * MobileVerifyCodeSuccess starts a 60-second countdown that keeps the send button disabled. Error
 * code 14001 opens a VerifyCodeCheckDialog, and if that dialog succeeds it is handled like a sent
 * code. The login button checks the number, the 6-character code and the agreement box before
 * calling mobileLogin; showSuccess then closes the page and posts an event. pollingTask is shared
 * state, stopped by the back button, goBack and showSuccess.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountMobileRegristerPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountMobileRegisterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.ui.view.register.IAskMobileVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.utils.PollingTimeoutTask;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.ProtocolDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeNotAcceptDialog;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextFullScreen;
import com.obbedex.ft_logger.LogProxy;

public class ForgotAccByPhoneLogin extends BaseActivityPage implements IAskMobileVerifyCodeView {

    /**
     * Seconds shown on the send button; set back to 60 at each countdown start and lowered once
     * per tick.
     */
    private int mResetTime = 60;
    /**
     * 60 * 1000 = 60000 ms overall limit, given to PollingTimeoutTask with the 1000 ms period
     * below.
     */
    private final int Reset_Max_Timeout = 60 * 1000;
    private final int Reset_Period = 1000;
    private static final String TAG = ForgotAccByPhoneLogin.class.getSimpleName();
    /**
     * Null until the first code is sent; replaced each time the countdown restarts.
     */
    private PollingTimeoutTask pollingTask;

    private View mBackView;
    private Button mSendMessageBtn;

    private ClearEditTextFullScreen mPhoneNumberCet;
    private ClearEditTextFullScreen mModifyCodeCet;
    private Button mLoginBtn;

    private TextView cannotReceiveModifyCodeTv;
    private TextView mProtocolTextView;
    private CheckBox checkBox;

    private IAccountMobileRegristerPresenter mIAccountMobileRegristerPresenter = null;
    private Context mContext;
    private PageManager mPageManager;
    private BJMGFActivity mActivity;

    public ForgotAccByPhoneLogin(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_forgot_account_byphone"),
                context, manager, activity);
        mContext = context;
        mPageManager = manager;
        mActivity = activity;
        // Built in the constructor, so it already exists when setView attaches the button
        // listeners.
        mIAccountMobileRegristerPresenter = new AccountMobileRegisterImpl(context,this);
    }

    @Override
    public void showError(String msg, int errorCode, String errorMsg) {
        dismissProgressDialog();
        // For 14001 a VerifyCodeCheckDialog is shown. Its success runs
        // MobileVerifyCodeSuccess(""), which starts the countdown. Its failure re-enters this
        // method, so another 14001 opens a fresh dialog.
        if(errorCode == 14001){
            VerifyCodeCheckDialog verifyCodeCheckDialog = new VerifyCodeCheckDialog(context,
                    63, msg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String params) {
                    MobileVerifyCodeSuccess("");
                }

                @Override
                public void onError(String msg, int errorCode, String errorMsg) {
                    showError(msg,errorCode,errorMsg);
                }
            });
            verifyCodeCheckDialog.show();
        } else {
            // Every other code goes to the shared SDK error handler.
            BaseSdkTools.getInstance().dealErrorCode(context, msg, errorCode);
        }
        Log.d(TAG, "show error:" + msg);
    }

    @Override
    public void showSuccess() {
        // Order: close the progress dialog and stop the countdown before quitting, so the timer no
        // longer writes to the button. Then the event with id 3 is posted.
        Log.d(TAG, "login success");
        dismissProgressDialog();
        suspendPolling();
        activity.setNeedOpenDock(false);
        quit();
        eventBus.post(new BaseReceiveEvent<String>(3, ""));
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
        mBackView = getView("bjmgf_sdk_float_account_manager_bindphone_backLlId");
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop the countdown before leaving so it does not keep updating a page that is
                // gone.
                suspendPolling();
                manager.previousPage();
            }
        });

        cannotReceiveModifyCodeTv = (TextView) getView("bjmgf_sdk_modify_code_not_receiver_tv");
        cannotReceiveModifyCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifyCodeNotAcceptDialog dialog = new VerifyCodeNotAcceptDialog(context);
                dialog.show();
            }
        });

        //发送验证码按钮
        mSendMessageBtn = (Button) getView("bjmgf_sdk_new_phone_register_send_msg_btn");
        mSendMessageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are dropped, so a double tap does not ask for two codes.
                if (Utility.isFastDoubleClickShortTime()) return;
                boolean isFormatRight = StringUtility.checkPhoneNumberFormat(
                        context, mPhoneNumberCet.getEditText());
                // A failed format check stops here, before any progress dialog is shown.
                if(!isFormatRight){
                    return;
                }

                //显示加载弹框
                showProgressDialog();
                //获取手机验证码
                mIAccountMobileRegristerPresenter.getMobileLoginKey(context, mPhoneNumberCet.getEditText());

            }
        });

        //协议
        mProtocolTextView = (TextView) getView("bjmgf_sdk_account_register_protocolTextViewId");
        mProtocolTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolDialog dialog = new ProtocolDialog(context);
                dialog.show();
            }
        });
        //协议选择按钮
        checkBox = (CheckBox) getView("bjmgf_sdk_mobile_register_acc_checkBox");
        // The box is pre-ticked only when it is unticked and getRegisterAgreePro returns "0";
        // otherwise it keeps its layout state.
        if ((!checkBox.isChecked()) && BaseDomainUtility.getInstance().getRegisterAgreePro(context).equals("0")) {
            checkBox.setChecked(true);
        }

        // The button listeners above read these fields. That works because clicks can only happen
        // after setView has finished assigning them.
        mPhoneNumberCet = (ClearEditTextFullScreen) getView("bjmgf_sdk_new_phone_register_phone_number");
        mModifyCodeCet = (ClearEditTextFullScreen) getView("bjmgf_sdk_new_phone_register_modify_code");
        //登陆按钮
        mLoginBtn = (Button) getView("bjmgf_sdk_new_phone_register_page_login_in_btn");
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //号码格式校验
                boolean isFormatRight = StringUtility.checkPhoneNumberFormat(
                        context, mPhoneNumberCet.getEditText());
                if(!isFormatRight){
                    return;
                }

                //验证码非空校验
                boolean isVerifyEmpty = StringUtility.checkPhoneNumberFormat(
                        context, mPhoneNumberCet.getEditText())
                        && StringUtility.isEmpty(mModifyCodeCet.getEditText().trim());
                if(isVerifyEmpty){
                    ToastUtil.showMessage(context,
                            getString("bjmgf_sdk_please_input_modify_code"), true);
                    return;
                }
                //验证码字符长度校验
                boolean verifyCodeLengthError =
                        mModifyCodeCet.getEditText().trim().length() != 6;
                if(verifyCodeLengthError){
                    ToastUtil.showMessage(context, getString(
                            "bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr"), true);
                    return;
                }

                // Login is blocked until the agreement box is ticked, even when the number and
                // code are valid.
                if (!checkBox.isChecked()) {
                    ToastUtil.showMessage(context,
                            getString("bjmgf_sdk_register_pro_agree_warn"), true);
                    return;
                }

                showProgressDialog();
                // The result arrives through showSuccess or showError.
                mIAccountMobileRegristerPresenter.mobileLogin(
                        context, mPhoneNumberCet.getEditText().trim(), mModifyCodeCet.getEditText().trim());
            }
        });
    }

    @Override
    public void MobileVerifyCodeSuccess(String result) {
        dismissProgressDialog();
        setPollingResetStart();
        Context context = this.context;
        //发送验证码成功
        ToastUtil.showMessage(context, context.getString(ReflectResourceId.getStringId(context,
                "bjmgf_sdk_sendMessageSuccessedStr")), true);
        Log.d(TAG, "MobileVerifyCodeSuccess :" + result);
    }

    @Override
    public void mobileVerifyCodeError(String msg, int errorCode) {
        dismissProgressDialog();
        // Same 14001 handling as in showError, but the dialog's failure path goes to showError,
        // not back here.
        if(errorCode == 14001){
            VerifyCodeCheckDialog verifyCodeCheckDialog = new VerifyCodeCheckDialog(context,
                    63, msg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String params) {
                    MobileVerifyCodeSuccess("");
                }

                @Override
                public void onError(String msg, int errorCode, String errorMsg) {
                    showError(msg,errorCode,errorMsg);
                }
            });
            verifyCodeCheckDialog.show();
        } else {
            BaseSdkTools.getInstance().dealErrorCode(context, msg, errorCode);
        }
        LogProxy.d(TAG, "show error:" + msg);
    }

    /**
     * Stops any running task before creating a new one, so two countdowns never write to the
     * button together.
     */
    public void setPollingResetStart() {
        mResetTime = 60;
        mSendMessageBtn.setEnabled(false);
        mSendMessageBtn.setBackgroundResource(ReflectResourceId.getDrawableId(this.context, "bjmgf_sdk_btn_gray_normal_big"));
        // Shows 60 straight away. Each tick writes the current value and then decrements it, so
        // after the first tick the label shows 60 while the counter holds 59.
        mSendMessageBtn.setText(resetTimeText());
        suspendPolling();
        pollingTask = new PollingTimeoutTask(Reset_Period, 0, Reset_Max_Timeout,
                new PollingTimeoutTask.PollingListener() {
                    @Override
                    public void onTimeout() {
                        // When the limit is reached, the button shows the resend text, is enabled
                        // again and gets the blue selector back.
                        mSendMessageBtn.setText(getString("bjmgf_sdk_new_phone_register_resend"));
                        mSendMessageBtn.setEnabled(true);
                        mSendMessageBtn.setBackgroundResource(ReflectResourceId.getDrawableId(
                                context, "bjmgf_sdk_blue_button_big_selector"));
                    }

                    @Override
                    public void onExecute() {
                        mSendMessageBtn.setText(resetTimeText());
                        mResetTime--;
                    }
                });
        pollingTask.startPolling();
    }

    protected String resetTimeText() {
        // The string resource is a format pattern that takes the remaining seconds as its
        // argument.
        String text = String.format(context.getResources().getString(ReflectResourceId.getStringId(context,
                        "bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastRightStr")),
                mResetTime);
        return text;
    }

    private void suspendPolling() {
        // No task exists until the first code has been sent, hence the null check.
        if (pollingTask != null) {
            pollingTask.suspendPolling();
        }
    }

    @Override
    public void goBack() {
        // Same cleanup as the back button: stop the countdown, then return to the previous page.
        if (pollingTask != null) {
            pollingTask.suspendPolling();
        }
        manager.previousPage();
    }
}
