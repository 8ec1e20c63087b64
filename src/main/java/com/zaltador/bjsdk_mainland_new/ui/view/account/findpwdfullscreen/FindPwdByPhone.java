/*
 * Runs the SMS-code step of password recovery. Params supply the account and a mobileKey, a
 * 60-second countdown holds the resend button disabled, resend requests go out for the account,
 * and a six-character code is checked against mobileKey. Presenter callbacks move the flow on:
 * getVerifyMobileKey stores a new key and restarts the countdown, checkVerifyCodeSuccess stops
 * polling and opens FindResetPwdView with the key and code, and showError either opens
 * VerifyCodeCheckDialog for code 14001 or falls back to the shared error handler. PollingTaskUtil
 * delivers countdown ticks and timeouts to onEventMainThread, where they are filtered by TAG.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.ICheckVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindView;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.utils.PollingTaskUtil;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeNotAcceptDialog;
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
 * 手机 校验 验证码
 */
public class FindPwdByPhone extends BaseActivityPage implements ICheckVerifyCodeView, IPswFindView {
    /**
     * Tag given to startPollingTask and matched against each polling event, so only this page's
     * ticks change its countdown.
     */
    private final String TAG = FindPwdByPhone.class.getSimpleName();
    private TextView mHintOne;
    private PswFindNewPresenterImpl mIPswFindNewPresenter;
    private TextView mTitleTextView;
    private Button mcompleteTextView;
    /**
     * Key sent with checkVerifyCode. It is set from params and then replaced by each key returned
     * from a resend or from the 14001 dialog.
     */
    private String mobileKey;
    /**
     * Link that opens a VerifyCodeNotAcceptDialog.
     */
    private TextView notReceiveCode;

    //轮询超时
    private final int Timeout_Max = 60;
    /**
     * Timing is one tick per 1000 ms with no delay, over 60 000 ms in total. resendTime starts at
     * 60 and drops by one per tick, so the first tick shows 59.
     */
    private int period = 1 * 1000;
    private int delay = 0;
    private int maxTime = Timeout_Max * 1000;
    private int resendTime = Timeout_Max;
    private RelativeLayout mBackLayout = null;
    private ClearEditTextFullScreen mCodeEditText = null;
    private Button mGetVerifyCodeButton = null;
    /**
     * Account from params, used only for resend requests.
     */
    private String currentAccount = "";

    public FindPwdByPhone(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_account_checkphone"), context, manager, activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Records the back action for this page on each detach.
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_find_password_phone_check_page", "bjmgf_sdk_back", "");
    }

    @Override
    public void setView() {
        //Presenter的初始化
        mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, this);
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_find_password_phone_check_page", "", "");
    }

    @Override
    public void onCreateView(View root) {
        mHintOne = (TextView) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_bind_phone_checkCode_mhintone"));
        mBackLayout = (RelativeLayout) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_checkphone_backLlId"));
        mTitleTextView = (TextView) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_messageTextViewId"));
        mcompleteTextView = (Button) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_manager_checkphone_completeId"));
        mGetVerifyCodeButton = (Button) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_check_phone_getVerifyCodeBtnId"));
        mCodeEditText = (ClearEditTextFullScreen) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_checkphone_editTextId"));
        notReceiveCode = (TextView) root.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_modify_code_not_receiver_tv"));

        currentAccount = (String) getParams().get("account");
        // Params must supply both account and mobileKey. The hint appends mobileKey, passed
        // through StringUtility.getMoblieKey with mode 1, after the layout's own text.
        mobileKey = (String) getParams().get("mobileKey");
        mTitleTextView.setText(getString("bjmgf_sdk_register_dialog_checkPhoneBtnStr"));
        mHintOne.setText(mHintOne.getText() + " "+ StringUtility.getMoblieKey(mobileKey, 1));
        notReceiveCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds and shows a new dialog instance.
                new VerifyCodeNotAcceptDialog(context).show();
            }
        });
        //启动轮训
        initPollingRsendTv(true);
        //返回按钮监听
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Polling is suspended before going back, so the countdown stops along with the
                // page.
                PollingTaskUtil.getDefault().suspendGlobalPolling();
                manager.previousPage();
            }
        });
        //获取验证码事件
        mGetVerifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that Utility.isFastDoubleClickShortTime flags are ignored outright, with no
                // progress dialog and no request.
                if (Utility.isFastDoubleClickShortTime()) {
                    return;
                }
                // The progress dialog stays until showSuccess, getVerifyMobileKey or showError
                // dismisses it.
                showProgressDialog();
                mIPswFindNewPresenter.getVerifyCode(context, currentAccount);
            }
        });
        //提交
        mcompleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 验证验证码的正确性
                if (mCodeEditText.getEditText().length() == 6) {
                    // Only input exactly six characters long is submitted, and it is checked
                    // against the current mobileKey.
                    showProgressDialog();
                    mIPswFindNewPresenter.checkVerifyCode(context, mobileKey, mCodeEditText.getEditText());
                } else {
                    // For a wrong length, blank or whitespace-only input asks for a code, while
                    // other input, such as 4 characters, shows the invalid-code message.
                    if (StringUtility.isEmpty(mCodeEditText.getEditText().trim())) {
                        ToastUtil.showMessage(context, getString("bjmgf_sdk_please_input_modify_code"), true);
                    } else {
                        ToastUtil.showMessage(context, getString("bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr"), true);
                    }
                }
            }
        });
        //开始轮询倒计时
        PollingTaskUtil.getDefault().startPollingTask(period, delay, maxTime, TAG);
        super.onCreateView(root);
    }


    /**
     * On each tick with this page's tag, resendTime drops by one, the button stays disabled, and
     * its text shows the seconds left, for example 58 on the second tick.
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
        // resendTime resets to 60 for any timeout event. Only a timeout with this page's tag
        // re-enables the button and sets the resend text.
        resendTime = Timeout_Max;
        if (event.getTaskTag().equals(TAG)) {
            initPollingRsendTv(false);
            mGetVerifyCodeButton.setText(getString("bjmgf_sdk_floatWindow_accountManager_resendStr"));
        }
    }

    private String resetTimeText() {
        // The resource string is a format pattern filled with resendTime.
        return String.format(context.getResources().getString(
                ReflectResourceId.getStringId(context, "bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastRightStr")), resendTime);
    }

    //轮询控制
    private void initPollingRsendTv(boolean pollingMode) {
        // true disables the button with the not-enabled drawable, while false enables it with the
        // selector drawable.
        mGetVerifyCodeButton.setEnabled(!pollingMode);
        mGetVerifyCodeButton.setBackgroundResource(pollingMode ? ReflectResourceId.getDrawableId(context, "bjmgf_sdk_btn_red_not_enable_small") : ReflectResourceId.getDrawableId(context, "bjmgf_sdk_blue_button_small_selector"));
    }

    @Override
    public void showError(String errorMsg, int errorCode, String errString) {
        dismissProgressDialog();
        // Code 14001 opens VerifyCodeCheckDialog with 10 and the server message. A key from its
        // success path goes through getVerifyMobileKey, and its errors come back through
        // showError, so another 14001 opens the dialog again.
        if(errorCode == 14001){
            new VerifyCodeCheckDialog(context,10,errorMsg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String key) {
                    getVerifyMobileKey(key);
                }

                @Override
                public void onError(String errorMsg, int errorCode, String errString) {
                    showError( errorMsg,  errorCode,  errString);
                }
            }).show();
        }else{
            // Every other code goes to the shared SDK error handler.
            BaseSdkTools.getInstance().dealErrorCode(context, errorMsg, errorCode);
        }
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        // Shows a sent-message toast. Unlike getVerifyMobileKey, it neither restarts the countdown
        // nor changes mobileKey.
        ToastUtil.showMessage(context, context.getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_sendMessageSuccessedStr")), true);
    }

    @Override
    public void getVerifyMobileKey(String mobileKey) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_get_verifycode"), true);
        // Resetting to 60 before restarting makes the new countdown begin again at 59 on its first
        // tick.
        resendTime = Timeout_Max;
        PollingTaskUtil.getDefault().startPollingTask(period, delay, maxTime, TAG);
        this.mobileKey = mobileKey;
    }

    @Override
    public void checkVerifyCodeSuccess() {
        dismissProgressDialog();
        // Polling is suspended before switching pages, so no more ticks update this page.
        PollingTaskUtil.getDefault().suspendGlobalPolling();
        Map<String, Object> map = new HashMap<>();
        // The reset page receives the verified key and the code as typed, under the keys mobileKey
        // and checkCode.
        map.put("mobileKey", mobileKey);
        map.put("checkCode", mCodeEditText.getEditText());
        FindResetPwdView findResetPwdView = new FindResetPwdView(context, manager, activity);
        findResetPwdView.putParams(map);
        manager.replacePage(findResetPwdView);
    }

}
