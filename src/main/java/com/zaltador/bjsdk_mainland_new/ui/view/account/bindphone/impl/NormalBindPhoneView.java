/*
 * Collects a phone number to bind to the current account inside the SDK dialog, then asks the
 * account-center presenter for an SMS code. The presenter answers through the
 * IAskMobileVerifyCodeView callbacks. On success the page pushes BindGetPhoneVerifyCodeView onto
 * the same PageManager, with the number stored under "mobile". On error it either opens a
 * verify-code check dialog or hands the code to the shared error handler. The isForceTry value
 * given at construction decides whether closing is blocked by a warning dialog; it and type are
 * also passed on to TryChangePage. Each tap and outcome is logged through AcquisitionTools under
 * TAG.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountCenterPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountCenterPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.TryChangePage;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.ui.view.register.IAskMobileVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditText;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

import java.util.HashMap;
import java.util.Map;

// 普通绑定手机的页面
public class NormalBindPhoneView extends BaseDialogPage implements IAskMobileVerifyCodeView {

    /**
     * Page name sent with every collected click event and used as the log tag.
     */
    private static final String TAG = "bjmgf_sdk_input_bind_phone_page";
    /**
     * When true, the close control shows a two-choice warning instead of dismissing the dialog;
     * the short constructor leaves it false.
     */
    private boolean isForceTry = false;
    /**
     * Only read when it is passed on to TryChangePage; it stays 0 with the short constructor.
     */
    private int type;
    private View mBackView;
    private TextView mTxtBindAccount;
    private ClearEditText mPhoneNumberCet;

    private Button mNextButton;
    /**
     * Created in each constructor with this page as its view, so the presenter's results come back
     * to the callback methods below.
     */
    private IAccountCenterPresenter iAccountCenterPresenter = null;

    public NormalBindPhoneView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(R.layout.bjmgf_sdk_normal_bind_phone_page, context, manager, dialog);
        iAccountCenterPresenter = new AccountCenterPresenterImpl(context, this);
    }

    /**
     * Variant that also sets isForceTry and type, which only the listeners built in setView read.
     */
    public NormalBindPhoneView(Context context, PageManager manager, BJMGFDialog dialog, boolean isForceTry, int type) {
        super(R.layout.bjmgf_sdk_normal_bind_phone_page, context, manager, dialog);
        iAccountCenterPresenter = new AccountCenterPresenterImpl(context, this);
        this.isForceTry = isForceTry;
        this.type = type;
    }

    @Override
    public void onCreateView(View view) {
        mTxtBindAccount = (TextView) view.findViewById(R.id.bjmgf_sdk_account_mobile_page_bindaccount);
        // closeDialogView is an inherited field and must be found here, because setView attaches
        // the close listener to it and would hit a null reference otherwise.
        closeDialogView = (LinearLayout) view.findViewById(R.id.bjmgf_sdk_close_button);
        super.onCreateView(view);
    }

    @Override
    public boolean canBack() {
        return super.canBack();
    }

    @Override
    public void setView() {
        // Records that the page was shown, with empty element and data values.
        AcquisitionTools.getInstance().
                collectAccountRegisterAndLoginClickEvent(context, TAG, "", "");
        mBackView = getView("bjmgf_sdk_back");
        // An empty page stack means this is the first page in the dialog, so there is nothing to
        // go back to and the back control is hidden.
        if (manager.getStack().size() == 0) {
            hideBack();
        }
        mTxtBindAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().
                        collectAccountRegisterAndLoginClickEvent(context, TAG, "bjmgf_sdk_splash_haved_btn", "");
                // Passes the same isForceTry and type on to TryChangePage, which is pushed on top
                // of this page.
                TryChangePage page = new TryChangePage(context, manager, dialog, isForceTry, type);
                manager.addPage(page);
            }
        });

        mPhoneNumberCet = (ClearEditText) getView("bjmgf_sdk_new_phone_register_phone_number");
        mNextButton = (Button) getView("bjmgf_sdk_new_phone_register_page_login_in_btn");
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap inside the short double-click window, so one tap sends only
                // one SMS request.
                if (Utility.isFastDoubleClickShortTime()) {
                    return;
                }
                AcquisitionTools.getInstance().
                        collectAccountRegisterAndLoginClickEvent(context, TAG, "bjmgf_sdk_new_phone_register_nextStepBtnId","");
                // On an invalid format the tap ends here, with no progress dialog and no request.
                boolean flag = StringUtility.checkPhoneNumberFormat(context,
                        mPhoneNumberCet.getEditText());
                if (!flag) {
                    return;
                }
                // The progress dialog stays up until showSuccess, mobileVerifyCodeError,
                // MobileVerifyCodeSuccess or showError dismisses it.
                showProgressDialog();
                iAccountCenterPresenter.getSmsCodeByBindPhone(context, mPhoneNumberCet.getEditText());
            }
        });

        closeDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().
                        collectAccountRegisterAndLoginClickEvent(context, TAG, "bjmgf_sdk_closeId", "");
                // In force mode the user must choose. The positive choice dismisses the whole SDK
                // dialog and the negative choice switches account through BJMGFSdk. Both are
                // logged under a separate page name, with RIGHT or LEFT.
                if (isForceTry) {
                    TipsDialogUtil.getInstance().showBaseDialog(context, Utility.getString("bjmgf_sdk_warn_title", context),
                            context.getString(R.string.bjmgf_sdk_warn_content_try),
                            context.getString(R.string.bjmgf_sdk_warn_ok_bind_accoount_continue),
                            context.getString(R.string.bjmgf_sdk_floatWindow_accountManager_changeAccountdStr));
                    TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
                        @Override
                        public void postiveChoice() {
                            AcquisitionTools.getInstance().
                                    collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_input_bind_force_dialog", "RIGHT", "");
                            dialog.dismiss();
                        }

                        @Override
                        public void negativeChoice() {
                            AcquisitionTools.getInstance().
                                    collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_input_bind_force_dialog", "LEFT", "");
                            BJMGFSdk.getDefault().switchAccount(context);
                        }
                    });
                } else {
                    dialog.dismiss();
                }
            }
        });
        // Applies the SDK's shared input text size to the phone field.
        BJMGFSDKTools.getInstance().setInputTextSize(mPhoneNumberCet.getEdit());
    }

    @Override
    public void goBack() {
        // After the base class goes back, the stored expired-passport flag is reset to an empty
        // string.
        super.goBack();
        SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void mobileVerifyCodeError(String msg, int code) {
        dismissProgressDialog();
    }

    @Override
    public void MobileVerifyCodeSuccess(String data) {
        dismissProgressDialog();

        // The string id is looked up by name at runtime rather than through R.
        ToastUtil.showMessage(context, context.getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_sendMessageSuccessedStr")), true);
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, TAG, ViewConstants.sdk_event_success, data);
        // The number is read from the field again at this point, so the next page gets whatever
        // the field holds when the success arrives, under the key mobile.
        BindGetPhoneVerifyCodeView view = new BindGetPhoneVerifyCodeView(context, manager, dialog);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", mPhoneNumberCet.getEditText());
        view.putParams(map);
        manager.addPage(view);
    }

    @Override
    public void showError(String msg, int code,String url) {
        dismissProgressDialog();
        AcquisitionTools.getInstance().
                collectAccountRegisterAndLoginClickEvent(context, TAG, ViewConstants.sdk_event_failure, msg);
        // Code 14001 opens a VerifyCodeCheckDialog with 63 and the message. Its success only
        // dismisses the progress dialog through showSuccess, and its failure runs this method
        // again. Every other code goes to dealErrorCode.
        if (code == 14001) {
            VerifyCodeCheckDialog verifyCodeCheckDialog = new VerifyCodeCheckDialog(context, 63, msg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String data) {
                    NormalBindPhoneView.this.showSuccess();
                }

                @Override
                public void onError(String msg, int code,String url) {
                    NormalBindPhoneView.this.showError(msg, code,url);
                }
            });
            verifyCodeCheckDialog.show();
        } else {
            BaseSdkTools.getInstance().dealErrorCode(context, msg, code);
        }
        // Runs after either branch, so every error message reaches the log.
        LogProxy.i(TAG, "show error:" + msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the SDK dialog cancellable again each time this page comes back to the front.
        dialog.setCancelable(true);
    }
}
