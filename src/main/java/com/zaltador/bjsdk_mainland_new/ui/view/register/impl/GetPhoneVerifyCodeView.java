/*
 * Runs the phone verification-code page: it shows the mobile number passed in the page params,
 * starts a 60-second resend countdown, and hands a complete six-digit code to the presenter's
 * mobileLogin. The resend button asks the presenter for a new code, and the presenter reports back
 * through the success and error callbacks here, because it is built with this page as its view.
 * The fields pollingTask and mResetTime hold the countdown state, and setPollingResetStart stops
 * any running task before it starts a new one. Error code 14001 opens a check dialog whose outcome
 * goes back into the success or error path, while the back paths stop the countdown before
 * leaving.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.register.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountMobileRegristerPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountMobileRegisterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.ui.view.register.IAskMobileVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.utils.PollingTimeoutTask;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.VerifyCodeView;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeNotAcceptDialog;
import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ReflectResourcer;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.sdk.ft_auth.util.InfoUtil;

public class GetPhoneVerifyCodeView extends BaseDialogPage implements IAskMobileVerifyCodeView {

    private static final String TAG = "GetPhoneVerifyCodeView";

    private VerifyCodeView verifyCodeView; // 验证码控件
    private TextView mShowPhoneTips;
    private ImageView logoId;
    private String mobile;
    private TextView mSendMessageBtn;
    /**
     * Seconds still shown on the resend button; setPollingResetStart sets it back to 60 and each
     * polling tick lowers it by one.
     */
    private int mResetTime = 60;// 重发时间
    /**
     * Total countdown length in milliseconds (60 × 1000 = 60000), passed to PollingTimeoutTask as
     * its timeout.
     */
    private final int Reset_Max_Timeout = 60 * 1000;
    /**
     * Tick period in milliseconds passed to PollingTimeoutTask, so 60000 / 1000 gives 60 ticks,
     * one for each second of mResetTime.
     */
    private final int Reset_Period = 1000;
    private TextView cannotReceiveModifyCodeTv;// 验证码收不到处理
    private View mBackView;
    private final Context mContext;
    private final PageManager mPageManager;
    private final BJMGFDialog mDialog;
    /**
     * Holds the current countdown task so it can be stopped on restart, on going back and on login
     * success.
     */
    private PollingTimeoutTask pollingTask;// 重发倒计时

    // 验证码接口
    private IAccountMobileRegristerPresenter mIAccountMobileRegisterPresenter = null;


    public GetPhoneVerifyCodeView(Context context, PageManager pageManager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_new_phone_register_send_msg_page"), context, pageManager,
                dialog);
        this.mContext = context;
        this.mPageManager = pageManager;
        this.mDialog = dialog;
        // The presenter gets this page as its view, so its results come back to
        // MobileVerifyCodeSuccess, mobileVerifyCodeError, showError and showSuccess.
        mIAccountMobileRegisterPresenter = new AccountMobileRegisterImpl(mContext, this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Lets the hosting dialog be cancelled again each time this page is shown.
        dialog.setCancelable(true);
    }


    @Override
    public boolean canBack() {
        return super.canBack();
    }

    @Override
    public void setView() {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_send_msg_page",
                "", "");
        logoId = (ImageView) getView("bjmgf_sdk_logoId");
        logoId.setVisibility(View.GONE);
        // The "mobile" param is the number that is checked, shown and sent on every request from
        // this page.
        mobile = (String) getParams().get("mobile");
        mShowPhoneTips = (TextView) getView("bjmgf_sdk_get_verify_code_warn_with_phone");
        // The tip text from the layout is a format string, and the mobile number is put into its
        // placeholder.
        mShowPhoneTips.setText(String.format(mShowPhoneTips.getText().toString(), mobile));

        mBackView = getView("bjmgf_sdk_back");
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_send_msg_page",
                        "bjmgf_sdk_back", "");
                // Stops the countdown before going back, so it does not keep updating this page's
                // button after the page is left.
                if(pollingTask!=null){
                    pollingTask.suspendPolling();
                }
                manager.previousPage();
            }
        });

        cannotReceiveModifyCodeTv = (TextView) getView("bjmgf_sdk_modify_code_not_receiver_tv");
        cannotReceiveModifyCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_send_msg_page",
                        "bjmgf_sdk_modify_code_not_receiver_tv", "");
                new VerifyCodeNotAcceptDialog(context).show();
            }
        });

        verifyCodeView = (VerifyCodeView) getView("bjmgf_sdk_get_verify_code_input");
        // 验证完成
        verifyCodeView.setOnCompleteListener(new VerifyCodeView.OnCompleteListener() {
            @Override
            public void onComplete(String verifyStr) {
                // A badly formatted number ends the completion silently here, with no toast.
                if (!StringUtility.checkPhoneNumberFormat(context, mobile)) {
                    return;
                }
                if ((StringUtility.checkPhoneNumberFormat(context, mobile)) && StringUtility.isEmpty(verifyStr)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_please_input_modify_code"), true);
                    return;
                }
                // After trimming, only a code of exactly 6 characters reaches the presenter, so 5
                // or 7 characters show the error toast instead.
                if (verifyStr.trim().length() != 6) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr"), true);
                    return;
                }
                // The progress dialog stays up until a callback such as showSuccess or showError
                // dismisses it.
                showProgressDialog();
                mIAccountMobileRegisterPresenter.mobileLogin(context, mobile, verifyStr);
            }
        });

        mSendMessageBtn = (TextView) getView("bjmgf_sdk_new_phone_register_send_msg_btn");
        mSendMessageBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignores taps that come too fast one after another, so a double tap sends only
                // one code request.
                if (Utility.isFastDoubleClickShortTime()) {
                    return;
                }
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_send_msg_page",
                        "bjmgf_sdk_new_phone_register_resend_btn", "");
                if (!StringUtility.checkPhoneNumberFormat(context, mobile)) {
                    return;
                }
                showProgressDialog();
                // On success the presenter calls MobileVerifyCodeSuccess, which restarts the
                // countdown and disables this button again.
                mIAccountMobileRegisterPresenter.getMobileLoginKey(context, mobile);
            }
        });
        // 是否显示关闭按钮
        BJMGFSDKTools.getInstance().isShowCloseDialogView(closeDialogView, context);
        // 开始重发倒计时
        setPollingResetStart();
    }

    @Override
    public void MobileVerifyCodeSuccess(String verifyCode) {
        dismissProgressDialog();
        // Each successful send starts a new 60-second window, replacing any countdown still
        // running.
        setPollingResetStart();
        ToastUtil.showMessage(context, context.getString(ReflectResourceId.getStringId(context,"bjmgf_sdk_sendMessageSuccessedStr")), true);
        Log.d(TAG, "MobileVerifyCodeSuccess :" + verifyCode);
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_send_msg_page",
                "code_receiver_success", verifyCode);
    }

    @Override
    public void mobileVerifyCodeError(String reason, int errorCode) {
        dismissProgressDialog();
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_send_msg_page",
                ViewConstants.sdk_event_failure, reason);
        // For 14001 a check dialog is shown with the reason; passing it restarts the countdown
        // through MobileVerifyCodeSuccess with an empty code, and failing it goes to showError.
        if (errorCode == 14001) {
            new VerifyCodeCheckDialog(context, 63, reason, new IDealVerifyCode() {
                @Override
                public void onSuccess(String message) {
                    MobileVerifyCodeSuccess("");
                }

                @Override
                public void onError(String message, int code, String extra) {
                    showError(message, code, extra);
                }
            }).show();
        } else {
            // Other codes go to the shared handler, which gets no extra data and leaves the
            // entered code in place.
            BaseSdkTools.getInstance().dealErrorCode(context, reason, errorCode);
        }
        LogProxy.d(TAG, "show error:" + reason);
    }

    /**
     * 重置计时器
     */
    public void setPollingResetStart() {
        // Stops the previous task first, so two countdowns never decrement mResetTime at the same
        // time.
        suspendPolling();
        mResetTime = 60;
        mSendMessageBtn.setEnabled(false);
        mSendMessageBtn.setBackgroundColor(ContextCompat.getColor(context, ReflectResourcer.getColorId(context, "bjmgf_sdk_small_button_color")));
        mSendMessageBtn.setText(resetTimeText());
        mSendMessageBtn.setTextColor(Color.WHITE);
        // Each tick first shows the current value and then decrements it, so the first tick shows
        // 60 again and the next one shows 59.
        pollingTask = new PollingTimeoutTask(Reset_Period, 0, Reset_Max_Timeout, new PollingTimeoutTask.PollingListener() {
            @Override
            public void onTimeout() {
                // On timeout the button becomes an enabled "resend" link with no background and
                // purple text, replacing the disabled white-on-color style.
                mSendMessageBtn.setText(getString("bjmgf_sdk_acc_phone_login_resend"));
                mSendMessageBtn.setTextColor(ContextCompat.getColor(context, ReflectResourcer.getColorId(context, "bjmgf_sdk_purple_login")));
                mSendMessageBtn.setEnabled(true);
                mSendMessageBtn.setBackground(null);
            }

            @Override
            public void onExecute() {
                mSendMessageBtn.setText(resetTimeText());
                mResetTime--;
            }
        });

        pollingTask.startPolling();
    }

    /**
     * Builds the countdown label from a string resource with mResetTime as the format argument.
     */
    protected String resetTimeText() {
        if (mResetTime >= 10) {
            return String.format(context.getResources().getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_register_dialog_checkCodeReSetBtnStr"), mResetTime));
        }
        // For values below 10, a leading "0" is put in front of the whole formatted text; for
        // example, 9 gives "0" followed by the label made with 9.
        return "0" + String.format(context.getResources().getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_register_dialog_checkCodeReSetBtnStr"), mResetTime));
    }

    private void suspendPolling() {
        if (pollingTask != null) {
            pollingTask.suspendPolling();
        }
    }

    @Override
    public void goBack() {
        // Same order as the back button: stop the countdown, then return to the previous page.
        if (pollingTask != null) {
            pollingTask.suspendPolling();
        }
        manager.previousPage();
    }

    @Override
    public void showError(String msg, int errorCode, String extra) {
        dismissProgressDialog();
        // Clears the entered code so the user can type a new one right away after a failed login.
        verifyCodeView.clearCode();
        // 这里去采集
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_send_msg_page",
                ViewConstants.sdk_event_failure, msg);
        if (errorCode == 14001) {
            new VerifyCodeCheckDialog(context, 63, msg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String message) {
                    MobileVerifyCodeSuccess("");
                }

                @Override
                public void onError(String message, int code, String extra) {
                    showError(message, code, extra);
                }
            }).show();
        } else {
            // Unlike mobileVerifyCodeError, non-14001 errors here go to the BJMGFSDKTools handler
            // together with the extra data.
            BJMGFSDKTools.dealErrorCode(context, msg, errorCode, extra);
        }
        LogProxy.d(TAG, "show error:" + msg);
    }

    @Override
    public void showSuccess() {
        Log.d(TAG, "login success");
        // Sets the isFirstIn flag before the welcome page opens.
        InfoUtil.getInstance().isFirstIn = true;
        dismissProgressDialog();
        // The countdown is stopped before openWelcomePage, so the resend button is no longer
        // updated after login.
        suspendPolling();// 终止计时器。
        openWelcomePage();
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_send_msg_page",
                ViewConstants.sdk_event_success, "");
    }
}
