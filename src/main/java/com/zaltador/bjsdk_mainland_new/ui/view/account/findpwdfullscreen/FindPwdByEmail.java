/*
 * Runs the email-code step of password recovery. The page reads the account and email key from its
 * params, starts a 60-second resend countdown, and lets the user either request a new code or
 * submit a six-character one. Presenter callbacks move the flow on: getVerifyEmailKey stores a
 * fresh key and restarts the countdown, checkVerifyCodeSuccess stops polling and passes the key
 * and the entered code to FindResetPwdView, and showError hands failures to the shared SDK error
 * handler. PollingTaskUtil keeps the countdown, and its execute and timeout events reach
 * onEventMainThread, where they are filtered by this page's TAG.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountCenterPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.IPswFindNewPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountCenterPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.ICheckVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindByEmailView;
import com.zaltador.bjsdk_mainland_new.utils.PollingTaskUtil;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextFullScreen;

import java.util.HashMap;
import java.util.Map;

/**
 * 邮箱 校验 验证码
 */
public class FindPwdByEmail extends BaseActivityPage implements ICheckVerifyCodeView, IPswFindByEmailView {
    /**
     * Tag given to startPollingTask and compared against each polling event, so ticks carrying
     * another tag do not move this page's countdown.
     */
    private final String TAG = FindPwdByEmail.class.getSimpleName();
    private IAccountCenterPresenter iAccountCenterPresenter;                                        // 安全中心业务逻辑层接口
    private TextView mHintOne;
    private TextView mTitle;

    private IPswFindNewPresenter mIPswFindNewPresenter;
    //轮询超时
    private final int Timeout_Max = 60;
    /**
     * Countdown timing is one tick every 1000 ms with no initial delay, over 60 000 ms in total.
     * resendTime counts down from 60, so the first tick displays 59.
     */
    private int period = 1 * 1000;
    private int delay = 0;
    private int maxTime = Timeout_Max * 1000;
    private int resendTime = Timeout_Max;
    private RelativeLayout mBackLayout = null;
    private ClearEditTextFullScreen mCodeEditText = null;
    private Button mGetVerifyCodeButton = null;
    private Button mNextStep;
    /**
     * Account value from page params, sent with getEmailVerifyCode when a new code is requested.
     */
    private String email = "";
    /**
     * Key sent with checkVerifyCodeEmail. It starts as the emailKey param and is replaced whenever
     * a resend returns a new key.
     */
    private String emailKey;

    public FindPwdByEmail(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_account_email_checkcode"), context, manager, activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Records the back action for this page each time it is detached.
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_find_password_email_check_page", "bjmgf_sdk_back", "");
    }

    @Override
    public void setView() {
        //生命周期入口
        iAccountCenterPresenter = new AccountCenterPresenterImpl(context, this);
        //Presenter的初始化
        mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, this);
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_find_password_email_check_page", "", "");
    }

    @Override
    public void onCreateView(View root) {
        mTitle = (TextView) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_messageTextViewId"));
        mHintOne = (TextView) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_bindemail_tipsStr"));
        mBackLayout = (RelativeLayout) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_manager_bindemail_backLlId"));
        mGetVerifyCodeButton = (Button) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_check_bindemail_getVerifyCodeBtnId"));
        mCodeEditText = (ClearEditTextFullScreen) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_bindemail_editTextId"));
        mNextStep = (Button) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_manager_bindemail_nextId"));

        // Params must carry both account and emailKey. The hint appends emailKey, passed through
        // StringUtility.getMoblieKey with mode 1, after the layout's own hint text.
        email = (String) getParams().get("account");
        mHintOne.setText(mHintOne.getText() + " "+ StringUtility.getMoblieKey((String) getParams().get("emailKey"), 1));
        mTitle.setText(getString("bjmgf_sdk_forgot_pwd_check_email"));
        //启动轮训
        initPollingRsendTv(true);
        //返回按钮监听
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Polling is suspended before going back, so the countdown does not keep running
                // after leaving the page.
                PollingTaskUtil.getDefault().suspendGlobalPolling();
                manager.previousPage();
            }
        });
        //获取验证码事件
        mGetVerifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog stays up until getVerifyEmailKey, showSuccess or showError
                // is called, and each of these dismisses it.
                showProgressDialog();
                mIPswFindNewPresenter.getEmailVerifyCode(context,email);
            }
        });
        //下一步
        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 验证验证码的正确性
                if (mCodeEditText.getEditText().length() == 6) {
                    // Only input exactly six characters long is submitted, and it is checked
                    // against the current emailKey.
                    showProgressDialog();
                    mIPswFindNewPresenter.checkVerifyCodeEmail(context,emailKey,mCodeEditText.getEditText());
                } else {
                    // For a wrong length, blank or whitespace-only input prompts for a code, while
                    // anything else, such as 5 characters, reports an invalid code.
                    if (StringUtility.isEmpty(mCodeEditText.getEditText().trim())) {
                        ToastUtil.showMessage(context, getString("bjmgf_sdk_please_input_modify_code"), true);
                    } else {
                        ToastUtil.showMessage(context, getString("bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr"), true);
                    }
                }
            }
        });
        //开始轮询倒计时
        emailKey = (String) getParams().get("emailKey");
        // The first countdown starts when the page opens, so resend stays disabled for the first
        // 60 seconds.
        PollingTaskUtil.getDefault().startPollingTask(period, delay, maxTime, TAG);
        super.onCreateView(root);
    }


    /**
     * Runs on each tick with this page's tag: it decrements resendTime, keeps the button disabled
     * and shows the remaining seconds, going from 60 to 59 on the first tick.
     */
    public void onEventMainThread(PollingTaskUtil.PollingExecuteEvent event) {
        if (event.getTaskTag().equals(TAG)) {
            resendTime--;
            initPollingRsendTv(true);
            mGetVerifyCodeButton.setText(resetTimeText());
        }
    }

    /**
     * 轮询超时
     */
    public void onEventMainThread(PollingTaskUtil.PollingTimeoutEvent event) {
        // resendTime returns to 60 on any timeout event. Only a timeout carrying this page's tag
        // re-enables the button and switches it to the resend text.
        resendTime = Timeout_Max;
        if (event.getTaskTag().equals(TAG)) {
            initPollingRsendTv(false);
            mGetVerifyCodeButton.setText(getString("bjmgf_sdk_floatWindow_accountManager_resendStr"));
        }
    }

    private String resetTimeText() {
        // The string resource is a format pattern that takes resendTime as its only argument.
        return String.format(context.getResources().getString(
                ReflectResourceId.getStringId(context, "bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastRightStr")), resendTime);
    }

    //轮询控制
    private void initPollingRsendTv(boolean pollingMode) {
        // true disables the button and uses the not-enabled drawable, while false enables it with
        // the selector drawable.
        mGetVerifyCodeButton.setEnabled(!pollingMode);
        mGetVerifyCodeButton.setBackgroundResource(pollingMode ? ReflectResourceId.getDrawableId(context, "bjmgf_sdk_btn_red_not_enable_small") : ReflectResourceId.getDrawableId(context, "bjmgf_sdk_blue_button_small_selector"));
    }

    @Override
    public void showError(String errorMsg, int errorCode, String errString) {
        dismissProgressDialog();
        // The error message and code go to the shared SDK handler, and the countdown is left
        // untouched.
        BaseSdkTools.getInstance().dealErrorCode(context, errorMsg, errorCode);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void checkVerifyCodeSuccess() {
        dismissProgressDialog();
        PollingTaskUtil.getDefault().suspendGlobalPolling();
        Map<String, Object> map = new HashMap<>();
        // The reset page receives the verified key and the code as typed, under the keys emailKey
        // and checkCode.
        map.put("emailKey", emailKey);
        map.put("checkCode", mCodeEditText.getEditText());
        FindResetPwdView findResetPwdView = new FindResetPwdView(context, manager, activity);
        findResetPwdView.putParams(map);
        manager.replacePage(findResetPwdView);
    }

    @Override
    public void getVerifyEmailKey(String emailKey) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_get_verifycode"), true);
        // A new code restarts the countdown from 60, and the returned key replaces the old one, so
        // the next check uses the latest key.
        resendTime = Timeout_Max;
        PollingTaskUtil.getDefault().startPollingTask(period, delay, maxTime, TAG);
        this.emailKey = emailKey;
        ToastUtil.showMessage(context, getString("bjmgf_sdk_getemail_verifycode_success"), true);
    }

}
