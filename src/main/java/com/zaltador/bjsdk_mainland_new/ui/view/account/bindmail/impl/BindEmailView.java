/*
 * Runs a screen where the user enters an email address, asks for a verification code, then submits
 * that code to bind the email to the account. The click handlers check the input and pass requests
 * to the account-center presenter, which reports back through showSuccess, showError or
 * bindEmailSuccess. A successful code request starts a polling task tagged with this class's
 * simple name. Each tick event counts resendTime down and keeps the get-code button disabled, and
 * the timeout event enables the button again. The presenter is only created in setView, so the
 * click handlers depend on setView having run first.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.bindmail.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountCenterPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountCenterPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindmail.IBindEmailView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.AccountCenterView;
import com.zaltador.bjsdk_mainland_new.utils.PollingTaskUtil;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.ClearEditTextFullScreen;

/**
 * Description : 绑定邮箱界面
 */
public class BindEmailView extends BaseActivityPage implements IBindEmailView {
    /**
     * Used as the polling task tag; both event handlers act only on events whose tag equals this
     * value.
     */
    private final String TAG = BindEmailView.class.getSimpleName();

    /**
     * Countdown length in seconds; it seeds resendTime and, multiplied by 1000, the polling limit.
     */
    private final int Timeout_Max = 60;
    private IAccountCenterPresenter iAccountCenterPresenter;

    // p轮询
    private int period = 1000;
    /**
     * With period 1000 ms and no delay, the polling task ticks about once per second from the
     * moment it starts.
     */
    private int delay = 0;
    /**
     * 60 * 1000 = 60000 ms, so the task times out after roughly 60 ticks, which matches resendTime
     * counting down from 60.
     */
    private int maxTime = Timeout_Max * 1000;

    // 重发时间
    private int resendTime = Timeout_Max;

    private RelativeLayout mBackLayout = null;

    private ClearEditTextFullScreen mCodeEditText = null;

    private ClearEditTextFullScreen mEamilEditText = null;

    private Button mGetVerifyCodeButton = null;
    private Button mNextStep;
    private TextView mDesc;

    /**
     * Reassigned from the email field on every click of either button; a later edit to the field
     * is not used until the next click.
     */
    private String email = "";

    public BindEmailView(Context context, PageManager manager, BJMGFActivity activity) {
        // The layout is looked up by resource name at runtime rather than through a generated R
        // constant.
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_account_bindemail"), context, manager, activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void setView() {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_account_bindemail", "", "");
        // The presenter gets this view so that it can call back showSuccess, showError or
        // bindEmailSuccess.
        iAccountCenterPresenter = new AccountCenterPresenterImpl(context, this);

    }

    @Override
    public void onCreateView(View rootView) {
        mBackLayout = (RelativeLayout) rootView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_bindemail_backLlId"));
        mGetVerifyCodeButton = (Button) rootView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_bindemail_getId"));

        mEamilEditText = (ClearEditTextFullScreen) rootView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_bindemail_editTextId_email"));
        mCodeEditText = (ClearEditTextFullScreen) rootView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_bindemail_editTextId_checkcode"));
        mNextStep = (Button) rootView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_bindemail_ok"));
        mDesc = (TextView) rootView.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bind_email_desc"));
        // The hint string is used as a format pattern, and the current public number fills its
        // placeholder.
        mDesc.setText(String.format(Utility.getString("bjmgf_sdk_bindemail_warn_hint", context)
                , BJMGFSDKTools.getInstance().getCurrentPublicNumber(context)));

        mBackLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_account_bindemail", "bjmgf_sdk_back", "");
                // Polling is suspended before going back, so countdown ticks do not keep arriving
                // after this page is left.
                PollingTaskUtil.getDefault().suspendGlobalPolling();
                manager.previousPage();
            }
        });
        /**
         * 获取验证码
         */
        mGetVerifyCodeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 验证邮箱
                email = mEamilEditText.getEditText();
                // Checks run in order: empty first, then format. Only an address that passes both
                // starts the progress dialog and the request.
                if (StringUtility.isEmpty(email)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_InputEmailNullStr"), true);
                } else if (!StringUtility.isEmail(email)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_InputEmailErrorStr"), true);
                } else {
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_account_bindemail",
                            "bjmgf_sdk_float_account_manager_bindemail_getId", "");
                    // Dismissed again in showSuccess or showError once the presenter answers.
                    showProgressDialog();
                    iAccountCenterPresenter.getEmailBindCode(context, email);
                }
            }
        });
        /**
         * 点击下一步
         */
        mNextStep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 验证邮箱
                email = mEamilEditText.getEditText();
                if (StringUtility.isEmpty(email)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_InputEmailNullStr"), true);
                } else if (!StringUtility.isEmail(email)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_InputEmailErrorStr"), true);
                } else if (StringUtility.isEmpty(mCodeEditText.getEditText().trim())) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_please_input_modify_code"), true);
                } else if (mCodeEditText.getEditText().trim().length() != 6) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr"), true);
                } else {
                    // 提交绑定邮箱请求
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_dock_account_bindemail",
                            "bjmgf_sdk_float_account_manager_bindemail_ok", "");
                    showProgressDialog();
                    // The trimmed code is the value sent, the same value that passed the length
                    // check.
                    iAccountCenterPresenter.bindEmailNew(context, email, mCodeEditText.getEditText().trim());
                }
            }
        });
        // The base class is called only after every listener has been attached.
        super.onCreateView(rootView);
    }

    /**
     * 倒计时进行中，每次轮询更新按钮
     * 
     * @param event
     */
    public void onEventMainThread(PollingTaskUtil.PollingExecuteEvent event) {
        // Ticks from any other polling task are ignored.
        if (event.getTaskTag().equals(TAG)) {
            // The count drops before the text is formatted, so the first tick shows 59, not 60.
            resendTime--;
            // Disabling is reapplied on every tick, which keeps the button inactive for the whole
            // countdown.
            initPollingRsendTv(true);
            mGetVerifyCodeButton.setText(resetTimeText());
        }
    }

    /**
     * 倒计时结束
     * 
     * @param event
     */
    public void onEventMainThread(PollingTaskUtil.PollingTimeoutEvent event) {
        // resendTime is reset before the tag check, so a timeout from any task resets this
        // counter. The button itself changes only for this page's tag.
        resendTime = Timeout_Max;
        if (event.getTaskTag().equals(TAG)) {
            initPollingRsendTv(false);
            mGetVerifyCodeButton.setText(getString("bjmgf_sdk_acc_phone_login_resend"));
        }
    }

    /**
     * 倒计时文本重置
     * 
     * @return String
     */
    private String resetTimeText() {
        String desTextPart1 = context.getResources().getString(ReflectResourceId.getStringId(context,
                "bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastRightStr"));
        // The resource string is a format pattern, and the remaining seconds fill its placeholder.
        return String.format(desTextPart1, resendTime);
    }

    /**
     * 倒计时显示控制
     * 
     * @param isPolling  boolean
     */
    private void initPollingRsendTv(boolean isPolling) {
        // The button is disabled while polling and enabled otherwise. The background switches
        // between the disabled style and the normal selector.
        mGetVerifyCodeButton.setEnabled(!isPolling);
        mGetVerifyCodeButton.setBackgroundResource(ReflectResourceId.getDrawableId(context, isPolling ? "bjmgf_sdk_btn_red_not_enable_small"
                : "bjmgf_sdk_blue_button_big_selector"));
    }

    @Override
    public void showError(String message, int errorCode, String detail) {
        // Closes the dialog opened by either button, then hands the message and code to the shared
        // error handler.
        dismissProgressDialog();
        BaseSdkTools.getInstance().dealErrorCode(context, message, errorCode);
    }

    @Override
    public void showSuccess() {
        // This is the success path for a code request. It resets resendTime so that a countdown
        // started again after a timeout also begins at 60.
        dismissProgressDialog();
        resendTime = Timeout_Max;
        // Starts the countdown that the PollingExecuteEvent and PollingTimeoutEvent handlers above
        // respond to.
        PollingTaskUtil.getDefault().startPollingTask(period, delay, maxTime, TAG);
        ToastUtil.showMessage(context, context.getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_getemail_verifycode_success")), true);
    }

    @Override
    public void bindEmailSuccess(String email) {
        dismissProgressDialog();
        // Polling is suspended before leaving, so no tick tries to update this page's button
        // afterwards.
        PollingTaskUtil.getDefault().suspendGlobalPolling();

        // 进入新的界面
        AccountCenterView accountCenterView = new AccountCenterView(context, this.manager, this.activity);
        // Puts the account center on top in place of this page through clearTopPage, rather than
        // stepping back with previousPage.
        this.manager.clearTopPage(accountCenterView);
    }

}
