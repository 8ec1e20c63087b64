/*
 * Runs a dialog page that binds the phone number handed in as the "mobile" parameter by checking
 * an SMS code. setView wires the views and immediately starts a 60-second countdown that keeps the
 * send button disabled; the button then asks the presenter for a new SMS, and a completed code
 * entry asks it to bind. The presenter is built with this page, and the result methods at the
 * bottom update the UI: a send success restarts the countdown, error code 14001 opens a graphic
 * check whose success counts as a send success, and a bind success closes the page. pollingTask
 * and mResetTime are shared by the countdown, the back paths and the result methods.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountCenterPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountCenterPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.IBindPhoneView;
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

/**
 * 绑定获取验证码
 */
public class BindGetPhoneVerifyCodeView extends BaseDialogPage implements IAskMobileVerifyCodeView,IBindPhoneView {

    private static final String TAG = "GetPhoneVerifyCodeView";
    private TextView mSendMessageBtn;
    private TextView cannotReceiveModifyCodeTv;
    private TextView mShowPhoneTips;
    private ImageView logoId;
    private View mBackView;
    private final Context mContext;
    private final PageManager mPageManager;
    private final BJMGFDialog mDialog;
    private String mobile;
    /**
     * The countdown currently driving the send button; it is replaced on each restart and
     * suspended on back, goBack and bind success.
     */
    private PollingTimeoutTask pollingTask;
    /**
     * Seconds still shown on the send button; set back to 60 on every restart and lowered by one
     * per tick.
     */
    private int mResetTime = 60;
    /**
     * Total countdown length in milliseconds given to PollingTimeoutTask; with the 1000 ms period
     * it matches the 60 seconds in mResetTime.
     */
    private final int Reset_Max_Timeout = 60 * 1000;
    private final int Reset_Period = 1000;
    private VerifyCodeView verifyCodeView;
    private IAccountCenterPresenter iAccountCenterPresenter= null;

    public BindGetPhoneVerifyCodeView(Context mContext, PageManager mPageManager, BJMGFDialog mDialog) {
        super(R.layout.bjmgf_sdk_new_phone_bind_send_msg_page, mContext, mPageManager, mDialog);
        this.mContext = mContext;
        this.mPageManager = mPageManager;
        this.mDialog = mDialog;
        // The presenter receives this page as its view, so results of getSmsCodeByBindPhone and
        // bindPhone come back through the interface methods below.
        iAccountCenterPresenter = new AccountCenterPresenterImpl(mContext,this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the page resumes, the dialog can again be dismissed by the system back or
        // outside touch.
        dialog.setCancelable(true);
    }

    @Override
    public boolean canBack() {
        return super.canBack();
    }

    @Override
    public void setView() {
        //1.初始化搜集页面信息view和params
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_new_phone_bind_send_msg_page","","");

        logoId = this.<ImageView>getView("bjmgf_sdk_logoId");
        logoId.setVisibility(View.GONE);
        // Every later SMS and bind request reuses this number; the cast fails if the caller put a
        // non-String under "mobile".
        mobile = (String)getParams().get("mobile");
        mShowPhoneTips = this.<TextView>getView("bjmgf_sdk_get_verify_code_warn_with_phone");
        // The layout text holds a format placeholder that is filled with the phone number.
        mShowPhoneTips.setText(String.format(mShowPhoneTips.getText().toString(), mobile));

        mBackView = this.<View>getView("bjmgf_sdk_back");
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //7.1搜集返回按钮点击
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_new_phone_bind_send_msg_page", "bjmgf_sdk_back","");
                //关闭定时器
                if (pollingTask != null) {
                    // The countdown is stopped before leaving so its ticks stop changing this
                    // page's button.
                    pollingTask.suspendPolling();
                }
                manager.previousPage();
            }
        });

        cannotReceiveModifyCodeTv = this.<TextView>getView("bjmgf_sdk_modify_code_not_receiver_tv");
        cannotReceiveModifyCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //7.2搜集"修改短信验证码不能发送"连接文字
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_new_phone_bind_send_msg_page","bjmgf_sdk_modify_code_not_receiver_tv","");
                // 验证码无法接受弹框
                new VerifyCodeNotAcceptDialog(context).show();
            }
        });

        verifyCodeView = this.<VerifyCodeView>getView("bjmgf_sdk_get_verify_code_input");
        verifyCodeView.setOnCompleteListener(new VerifyCodeView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                // With an invalid number the listener ends here without sending anything.
                if (!StringUtility.checkPhoneNumberFormat(context, mobile)) {
                    return;
                }
                if (StringUtility.checkPhoneNumberFormat(context, mobile) && StringUtility.isEmpty(content)){
                    // An empty code only shows a prompt and sends nothing.
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_please_input_modify_code"),true);
                    return;
                }

                // The trimmed code must be exactly six characters, so "12345" is rejected; the
                // untrimmed content is what is sent to bindPhone.
                if (content.trim().length() != 6) {//确定验证码
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr"),true);
                    return;
                }

                // The progress dialog is closed again by showError, showSuccess or
                // bindPhoneSuccess.
                showProgressDialog();
                iAccountCenterPresenter.bindPhone(context,mobile,content);
            }
        });

        mSendMessageBtn = this.<TextView>getView("bjmgf_sdk_new_phone_register_send_msg_btn");
        mSendMessageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //快速点击
                if (Utility.isFastDoubleClickShortTime()) {
                    return;
                }

                //获取验证码按钮
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_new_phone_bind_send_msg_page","bjmgf_sdk_new_phone_register_resend_btn","");
                if (!StringUtility.checkPhoneNumberFormat(context, mobile)) {
                    return;
                }
                // Closed again by MobileVerifyCodeSuccess or mobileVerifyCodeError.
                showProgressDialog();
                iAccountCenterPresenter.getSmsCodeByBindPhone(context,mobile);
            }
        });

        BJMGFSDKTools.getInstance().isShowCloseDialogView(super.closeDialogView, context);

        // The countdown starts as soon as the page is set up, so the send button stays disabled
        // for the first 60 seconds.
        setPollingResetStart();
    }

    @Override
    public void MobileVerifyCodeSuccess(String message) {
        dismissProgressDialog();
        // A successful send restarts the 60-second wait before another code can be requested.
        setPollingResetStart();
        ToastUtil.showMessage(context, context.getString(ReflectResourceId.getStringId(context ,"bjmgf_sdk_sendMessageSuccessedStr")),true);
        Log.d(TAG, "MobileVerifyCodeSuccess :" + message);
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_new_phone_bind_send_msg_page","code_receiver_success",message);
    }

    @Override
    public void mobileVerifyCodeError(String errorMsg, int errorCode) {
        dismissProgressDialog();
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_new_phone_bind_send_msg_page",ViewConstants.sdk_event_failure,errorMsg);
        // Code 14001 opens a graphic verification dialog; passing it is handled like a successful
        // send, and its failure goes through showError.
        if (errorCode == 14001) {
            //图形验证码
            new VerifyCodeCheckDialog(context, 63, errorMsg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String data) {
                    MobileVerifyCodeSuccess("");
                }

                @Override
                public void onError(String msg, int code, String extra) {
                    showError(msg, code, extra);
                }
            }).show();
        } else {
            // Every other error code is handed to the shared SDK error handler.
            BaseSdkTools.getInstance().dealErrorCode(context, errorMsg, errorCode);
        }
        LogProxy.d(TAG, "show error:" + errorMsg);
    }

    /**
     * Restarts the resend countdown: stops any running task, resets the seconds to 60, disables
     * and restyles the button, then starts a new task.
     */
    public void setPollingResetStart() {
        // Suspending the old task first keeps two countdowns from updating the button at the same
        // time.
        suspendPolling();
        mResetTime = 60;
        mSendMessageBtn.setEnabled(false);
        mSendMessageBtn.setBackgroundColor(ContextCompat.getColor(context,ReflectResourcer.getColorId(context, "bjmgf_sdk_small_button_color")));
        // The button shows the starting value before the first tick arrives.
        mSendMessageBtn.setText(resetTimeText());
        mSendMessageBtn.setTextColor(Color.WHITE);
        pollingTask = new PollingTimeoutTask(Reset_Period,0, Reset_Max_Timeout, new PollingTimeoutTask.PollingListener() {
            @Override
            public void onTimeout() {
                // At timeout the button is enabled again with the resend label and purple text,
                // and its background is cleared.
                mSendMessageBtn.setText(getString("bjmgf_sdk_acc_phone_login_resend"));//获取验证码
                mSendMessageBtn.setTextColor(ContextCompat.getColor(context, ReflectResourcer.getColorId(context, "bjmgf_sdk_purple_login")));
                mSendMessageBtn.setEnabled(true);
                mSendMessageBtn.setBackground(null);
            }

            @Override
            public void onExecute() {
                // Each tick shows the current value and only then lowers it, so the text trails
                // mResetTime by one step.
                mSendMessageBtn.setText(resetTimeText());
                mResetTime -= 1;
            }
        });
        pollingTask.startPolling();
    }

    /**
     * Builds the countdown label from the string resource; below 10 a "0" is put in front of the
     * whole formatted string, so for mResetTime 9 the result is "0" followed by the label
     * formatted with 9.
     */
    protected String resetTimeText() {
        if (mResetTime>=10) {
            return String.format(context.getResources().getString(ReflectResourceId.getStringId(context,"bjmgf_sdk_register_dialog_checkCodeReSetBtnStr"), mResetTime));
        } else {
            return "0"+String.format(context.getResources().getString(ReflectResourceId.getStringId(context,"bjmgf_sdk_register_dialog_checkCodeReSetBtnStr"), mResetTime));
        }
    }

    /**
     * Does nothing when no countdown has been created yet.
     */
    private void suspendPolling() {
        if (pollingTask != null) {
            pollingTask.suspendPolling();
        }
    }

    @Override
    public void goBack() {
        //关闭定时器
        if (pollingTask != null) {
            pollingTask.suspendPolling();
        }
        // Same steps as the back button: the timer is stopped before going to the previous page.
        manager.previousPage();
    }

    @Override
    public void showError(String errorMsg, int errorCode, String errorExtra) {
        dismissProgressDialog();
        // The entered digits are cleared so the user can type a new code after a failure.
        verifyCodeView.clearCode();
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_new_phone_bind_send_msg_page",ViewConstants.sdk_event_failure,errorMsg);
        // Same handling as mobileVerifyCodeError, except that the code input was cleared first.
        if (errorCode == 14001) {
            //图形验证
            new VerifyCodeCheckDialog(context, 63, errorMsg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String data) {
                    // Passing the graphic check restarts the countdown and shows the "sent" toast
                    // with an empty message.
                    MobileVerifyCodeSuccess("");
                }

                @Override
                public void onError(String msg, int code, String extra) {
                    showError(msg, code, extra);
                }
            }).show();
        } else {
            BaseSdkTools.getInstance().dealErrorCode(context, errorMsg, errorCode);
        }
        LogProxy.d(TAG, "show error:" + errorMsg);
    }

    @Override
    public void showSuccess() {
        // Only closes the progress dialog; the page stays open.
        dismissProgressDialog();
    }

    @Override
    public void bindPhoneSuccess(String result) {
        //重启游戏提示
        ToastUtil.showMessage(context,getString("bjmgf_sdk_trychange_restart"), true);
        dismissProgressDialog();
        // The page is closed before the countdown is suspended, so no tick runs against it
        // afterwards.
        quit();
        //关闭定时器
        suspendPolling();
        // The success event is recorded with an empty message.
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_new_phone_bind_send_msg_page",ViewConstants.sdk_event_success,"");
    }
}
