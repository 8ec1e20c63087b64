/*
 * Phone-number registration page shown inside the SDK dialog. setView wires the back, close,
 * login, register and next buttons, the agreement checkbox and the phone field, and may prefill
 * the number of an expired local account flagged in shared preferences. Pressing next checks the
 * number and the checkbox, shows a progress dialog and asks the presenter for a verification code.
 * The presenter answers through MobileVerifyCodeSuccess, mobileVerifyCodeError or showError. On
 * success the entered number is handed to a GetPhoneVerifyCodeView pushed onto the page manager.
 * Error code 14001 opens a VerifyCodeCheckDialog whose outcome feeds back into the same callbacks.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.register.impl;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountMobileRegristerPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountMobileRegisterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.ui.view.login.impl.AccountLoginView;
import com.zaltador.bjsdk_mainland_new.ui.view.register.IAskMobileVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.ProtocolDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditText;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;

import java.util.HashMap;
import java.util.Map;

public class NewPhoneRegisterView extends BaseDialogPage implements IAskMobileVerifyCodeView {
    private static final String TAG = "NewPhoneRegisterView";
    private ClearEditText mPhoneNumberCet;
    private Button mNextButton;
    private View mBackView;
    /**
     * Receives this page as its callback target, so the results of getMobileLoginKey come back
     * through the IAskMobileVerifyCodeView methods below.
     */
    private IAccountMobileRegristerPresenter mIAccountMobileRegisterPresenter = null;

    public NewPhoneRegisterView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_new_phone_register_page"), context, manager, dialog);
        mIAccountMobileRegisterPresenter = new AccountMobileRegisterImpl(context, this);
    }

    @Override
    public void showError(String msg,int errorCode,String error) {
        dismissProgressDialog();
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_page", ViewConstants.sdk_event_failure,msg);
        if(errorCode==14001){
            new VerifyCodeCheckDialog(context, 63, msg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String msg) {
                    MobileVerifyCodeSuccess("");
                }

                @Override
                public void onError(String msg,int code,String error) {
                    showError(msg,code,error);
                }
            }).show();
        }else{
            BaseSdkTools.getInstance().dealErrorCode(context,msg,errorCode);
        }
        LogProxy.i(TAG, "show error:" + msg);
    }


    private TextView mProtocolTextView,tv_protocol;
    private CheckBox checkBox;
    private RelativeLayout rlyLoginAndRegister;
    private TextView mTxtLogin;
    private TextView mTxtRegister;
    @Override
    public void onResume() {
        super.onResume();
        // Makes the dialog cancelable again each time this page resumes.
        dialog.setCancelable(true);
    }

    @Override
    public void onCreateView(View view) {
        mTxtLogin = (TextView) view.findViewById(R.id.bjmgf_sdk_account_mobile_page_login);
        mTxtRegister = (TextView) view.findViewById(R.id.bjmgf_sdk_account_mobile_page_register);
        rlyLoginAndRegister = (RelativeLayout) view.findViewById(R.id.bjmgf_sdk_account_mobile_loginregister_rly);
        if(!BJMGFSDKTools.getInstance().isShowPhoneLoginUI) {
            // INVISIBLE rather than GONE keeps the row's space in the layout when the phone login
            // UI is turned off.
            rlyLoginAndRegister.setVisibility(View.INVISIBLE);
        }
        super.onCreateView(view);
    }
    @Override
    public boolean canBack() {
        return super.canBack();
    }

    @Override
    public void setView() {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_page", "", "");
        // The protocol text is drawn underlined and anti-aliased so it reads as a tappable link;
        // the same view is fetched again as mProtocolTextView further down.
        tv_protocol = (TextView) getView("bjmgf_sdk_account_register_protocolTextViewId");
        tv_protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_protocol.getPaint().setAntiAlias(true);

        mBackView = getView("bjmgf_sdk_back");
        // With an empty page stack there is no earlier page to return to, so the back control is
        // hidden.
        if (manager.getStack().size() == 0) {
            hideBack();
        }

        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_page", "bjmgf_sdk_back","");
                // Goes through the overridden goBack below, which also clears the expired-account
                // flag.
                goBack();
            }
        });

        mTxtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_page", "bjmgf_sdk_splash_haved_btn","");
                AccountLoginView mUserLoginView = new AccountLoginView(context, manager, dialog);
                // Each tap builds a new login page and pushes it on top of this one.
                manager.addPage(mUserLoginView);
            }
        });
        mTxtRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_page", "bjmgf_sdk_splash_register_btn","");
                AccountRegisterView mUserRegisterView = new AccountRegisterView(context, manager, dialog);
                // Each tap builds a new account registration page and pushes it on top of this
                // one.
                manager.addPage(mUserRegisterView);
            }
        });
        mPhoneNumberCet = (ClearEditText) getView("bjmgf_sdk_new_phone_register_phone_number");

        mNextButton = (Button) getView("bjmgf_sdk_new_phone_register_page_login_in_btn");
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that follow the previous one too closely, so one burst of taps
                // sends a single code request.
                if (Utility.isFastDoubleClickShortTime()){
                    return;
                }
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_page", "bjmgf_sdk_new_phone_register_nextStepBtnId","");
                // Nothing is sent unless the number passes the format check and the agreement box
                // is ticked; the progress dialog shown next is dismissed by whichever presenter
                // callback answers.
                if (StringUtility.checkPhoneNumberFormat(context, mPhoneNumberCet.getEditText())){
                    // checkBox is assigned later in setView, but this listener only runs on a
                    // click, after setView has finished.
                    boolean isChecked =  checkBox.isChecked();
                    if(!isChecked) {
                        ToastUtil.showMessage(context, getString("bjmgf_sdk_register_pro_agree_warn"),true);
                        return;
                    }
                    showProgressDialog();
                    mIAccountMobileRegisterPresenter.getMobileLoginKey(context, mPhoneNumberCet.getEditText());
                }
            }
        });


        checkBox = (CheckBox) getView("bjmgf_sdk_mobile_register_acc_checkBox");
        if(!checkBox.isChecked()) {
            // When getRegisterAgreePro returns "0" the box starts ticked; any other value leaves
            // it for the user to tick before next is accepted.
            if( BaseDomainUtility.getInstance().getRegisterAgreePro(context).equals("0")) {
                checkBox.setChecked(true);
            }
        }
        mProtocolTextView = (TextView) getView("bjmgf_sdk_account_register_protocolTextViewId");
        mProtocolTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolDialog mProtocolDialog = new ProtocolDialog(context);
                mProtocolDialog.show();
            }
        });
        closeDialogView = (LinearLayout) getView("bjmgf_sdk_close_button");
        // The tools decide the close button's visibility; the null check covers a lookup that
        // returns null, and the listener closes the whole dialog, not only this page.
        BJMGFSDKTools.getInstance().isShowCloseDialogView(closeDialogView ,context);
        if(closeDialogView != null) {
            closeDialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_page", ViewConstants.bjmgf_sdk_closeId,"");
                    dialog.dismiss();
                }
            });
        }

        // Prefill the phone number of the expired account picked from the local account list
        String isExpired = SpUtil.getStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
        // A flag value of "1" selects the prefill path; the account is taken from the local
        // account list at the position stored in clickPositionForExpired.
        if(isExpired.equals("1") && AccountSharePUtils.getLocalAccountList(context) != null){
            // A bad position or a failed cast is caught and only logged; finally always clears the
            // expired flag, so the prefill runs at most once for each time the flag is set.
            try {
                PassPort currPassport = (PassPort) AccountSharePUtils.getLocalAccountList(context).get(BJMGFSDKTools.getInstance().clickPositionForExpired);
                String isTourist = SpUtil.getStringValue(context, "CURR_PASSPORT_IS_EXPIRED_FOR_TOURIST", "");
                // Any non-empty tourist flag empties the field instead of prefilling it and resets
                // that flag.
                if(!isTourist.equals("")) {
                    mPhoneNumberCet.setEditText("");
                    SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED_FOR_TOURIST", "");
                }else{
                    if (currPassport!=null) {
                        // Passports for which isUserTryPlay is true are never prefilled; otherwise
                        // a non-null mobile is copied into the field.
                        if (!BaseSdkTools.getInstance().isUserTryPlay(currPassport.getPp())) {
                            if (currPassport.getMobile()!=null) {
                                mPhoneNumberCet.setEditText(currPassport.getMobile());
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
            }
        }

        BJMGFSDKTools.getInstance().setInputTextSize(mPhoneNumberCet.getEdit());
    }

    @Override
    public void MobileVerifyCodeSuccess(String resultJson) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, context.getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_sendMessageSuccessedStr")),true);
        LogProxy.i(TAG, "MobileVerifyCodeSuccess :" + resultJson);
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_send_msg_page", "code_receiver_success",resultJson);
        GetPhoneVerifyCodeView mTelvalidateView = new GetPhoneVerifyCodeView(context, manager, dialog);
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mPhoneNumberCet.getEditText());
        mTelvalidateView.putParams(param);
        manager.addPage(mTelvalidateView);
    }

    @Override
    public void mobileVerifyCodeError(String msg,int code) {
        dismissProgressDialog();
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_new_phone_register_page", ViewConstants.sdk_event_failure,msg);
        if(code==14001){
            new VerifyCodeCheckDialog(context, 63, msg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String msg) {
                    MobileVerifyCodeSuccess("");
                }

                @Override
                public void onError(String msg,int code,String error) {
                    showError(msg,code,error);
                }
            }).show();
        }else{
            BaseSdkTools.getInstance().dealErrorCode(context,msg,code);
        }
        LogProxy.i(TAG, "show error:" + msg);
    }

    @Override
    public void goBack() {
        super.goBack();
        SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }

}
