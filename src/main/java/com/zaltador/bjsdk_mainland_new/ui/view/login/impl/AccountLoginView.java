/*
 * Drives the account-and-password login dialog page: onCreateView binds the widgets, shows or
 * hides the guest, app-login and register entries from SDK settings, and wires each click to the
 * account presenter. setView pre-fills the account field from page params and one-shot SpUtil
 * flags, then creates the presenters, so it must run before any login button is tapped. Each login
 * path stores a code in the shared field type, and the presenter's callbacks read it to pick the
 * analytics event. Success goes to the welcome page; failures may open a verify-code dialog or
 * offer phone login.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.login.impl;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.DialogCallback;
import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.model.entity.HwyLoginBean;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountMobileRegristerPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountMobileRegisterImpl;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.impl.FindPwdCenterPage;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDisplaceToken;
import com.zaltador.bjsdk_mainland_new.ui.view.register.IAskMobileVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.ui.view.register.impl.AccountRegisterView;
import com.zaltador.bjsdk_mainland_new.ui.view.register.impl.GetPhoneVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.LoginTipsDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;
import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.BJMInputFilter;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditText;
import com.jalvivel.foundation.widget.EditTextWithVisPwd;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_eventbus.EventBus;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.ft_auth.util.InfoUtil;
import com.gf.platform.authorization.HWYAuthLogin;
import com.gf.platform.authorization.LoginCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Page in the PageManager stack that also acts as the presenters' view: IBaseView receives login
 * results, IDisplaceToken receives app-login success, and IAskMobileVerifyCodeView receives the
 * phone-code request outcome.
 */
public class AccountLoginView extends BaseDialogPage implements IBaseView, IDisplaceToken, IAskMobileVerifyCodeView {

    /**
     * Default bus instance, used only in onEventMainThread to post a follow-up event after
     * quitting.
     */
    private final EventBus eventBus = EventBus.getDefault();
    private Button mAccountLoginButton;
    private EditTextWithVisPwd mPwdEditText;
    private ClearEditText mAccountEditText;
    private TextView mLoginErrorTextView;
    private ImageView logoId, imageLoginHelp;
    private TextView mLoginTryTextView;
    private TextView mAppLogin;
    private TextView mRegisterView;
    private View mSplitView;
    /**
     * Created in setView, not in the constructor; every login click handler calls it, so clicks
     * before setView would find it null.
     */
    IAccountPresenter iAccountPresenter;

    private final String TAG = AccountLoginView.class.getSimpleName();
    /**
     * Code of the login path in progress: "5" account login, "17" guest try-play, "31" app login,
     * "" after back, a password-help jump or an app-login success. showError and showSuccess
     * switch on it to choose the analytics event.
     */
    private String type = "";
    /**
     * Created in setView alongside the account presenter and used only when a failed login offers
     * phone verification.
     */
    private IAccountMobileRegristerPresenter mIAccountMobileRegisterPresenter = null;

    private final String lastNumber = "";
    public AccountLoginView(Context context, PageManager manager,
                            BJMGFDialog dialog) {
        // The layout is looked up by name at runtime rather than through the R class.
        super(ReflectResourceId.getLayoutId(context,
                "bjmgf_sdk_account_login_page"), context, manager, dialog);
    }

    @Override
    public void onCreateView(View view) {
        logoId = (ImageView) view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_logoId"));
        logoId.setVisibility(View.GONE);
        mLoginErrorTextView = (TextView) view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_account_login_forgetTextViewId"));
        mAccountLoginButton = (Button) view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_account_login_buttonId"));
        mAccountEditText = (ClearEditText) view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_account_login_nameEditTextId"));
        mPwdEditText = (EditTextWithVisPwd) view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_account_login_passwordEditTextId"));
        mLoginTryTextView = (TextView) view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_account_login_tryTextViewId"));
        mAppLogin = (TextView) view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_account_login_applogin"));

        mRegisterView = (TextView) view.findViewById(R.id.bjmgf_sdk_account_login_register);
        mSplitView = view.findViewById(R.id.bjmgf_sdk_first_account_linea);

        // An empty page stack means this page is the first one shown in the dialog.
        if (manager.getStack().size() == 0) {//在登录首页时
            hideBack();
        }

        // The guest entry appears only when the home-screen setting reads "0" and the current
        // rule's try state reads "1"; otherwise it and the splitter are hidden. Any exception
        // while reading the settings is printed and leaves the default visibility.
        try {
            //游客的显示和隐藏
            if (BaseDomainUtility.getInstance().getIfShowTryUserInHome(context).equals("0")
                    && InfoUtil.getInstance().getCurrentRule().getTrystate().equals("1")) {
                mLoginTryTextView.setVisibility(View.VISIBLE);
            } else {
                mLoginTryTextView.setVisibility(View.GONE);
                mSplitView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //是否显示手机登录等页面
        if (!(BJMGFSDKTools.getInstance().isShowPhoneLoginUI)) {
            mRegisterView.setVisibility(View.GONE);

            mSplitView.setVisibility(View.GONE);

        }

        //apk直接登录的显示
        try {
            // App login is shown only when the setting equals "1"; a read failure is caught and
            // leaves the view as laid out.
            if (BaseDomainUtility.getInstance().getIfShowAppLoginInLogin(context).equals("1")) {
                mAppLogin.setVisibility(View.VISIBLE);
            } else {
                mAppLogin.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mAppLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the external login starts, so a later showError logs the app-login
                // failure event.
                type = "31";
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", "bjmgf_sdk_account_login_applogin", "");
                HWYAuthLogin.getInstance().hwyLogin(BJMGFSdk.getDefault().activity, AppInfoData.productId, new LoginCallback() {
                    @Override
                    public void callback(String json) {
                        // The callback JSON is mapped to HwyLoginBean, and its uid and token go to
                        // the presenter's app-login call; success comes back through
                        // displaceTokenLoginSuccess.
                        HwyLoginBean hwyLoginBean = JSON.parseObject(json, HwyLoginBean.class);
                        iAccountPresenter.hwyAppLogin(hwyLoginBean.getUid(), hwyLoginBean.getToken(), true);
                    }
                });
            }
        });

        mRegisterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", "bjmgf_sdk_splash_register_btn", "");
                // Register opens a new page on top of this one, so back returns here.
                AccountRegisterView accountRegisterView = new AccountRegisterView(context, manager, dialog);
                manager.addPage(accountRegisterView);
            }

        });

        mLoginErrorTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", ViewConstants.bjmgf_sdk_account_login_forgetTextViewId, "");
                // Only the dialog's negative button acts, routing to dealShowPwd; positive and
                // dismiss are no-ops.
                new LoginTipsDialog(context, new DialogCallback() {
                    @Override
                    public void positiveClick() {

                    }

                    @Override
                    public void negativeClick() {
                        dealShowPwd();
                    }

                    @Override
                    public void onDismiss() {

                    }
                }).show();
            }
        });

        mAccountLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps within the short double-click window are dropped before any event
                // is logged.
                if (Utility.isFastDoubleClickShortTime()) {
                    return;
                }
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", "bjmgf_sdk_account_login_buttonId", "");
                // Checks run in order: an empty account shows its hint toast, then an empty
                // password its own; only with both filled is progress shown and the login sent.
                // The progress dialog is closed by showError or by the success path.
                if (StringUtility.isEmpty(mAccountEditText.getEditText())) {
                    ToastUtil.showMessage(context,
                            getString("bjmgf_sdk_login_dialog_accountInputHintStr"),
                            true);
                } else if (StringUtility.isEmpty(mPwdEditText.getEditText())) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_login_dialog_passwordInputHintStr"), true);
                } else {
                    showProgressDialog();
                    type = "5";
                    iAccountPresenter.login(context,
                            mAccountEditText.getEditText(),
                            mPwdEditText.getEditText());
                }


            }
        });

        mLoginTryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressDialog();
                // type is set before calling the presenter so the guest success or failure event
                // is chosen when the result arrives.
                type = "17";
                iAccountPresenter.tryPlay(context);
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", "bjmgf_sdk_account_login_tryTextViewId", "");
            }
        });
        // setFilters replaces the field's whole filter array with the single BJMInputFilter.
        mAccountEditText.getEdit().setFilters(new InputFilter[]{
                new BJMInputFilter()});
        // The base page setup runs after the widgets are bound; closeDialogView and the back view
        // are used only after it returns.
        super.onCreateView(view);
        BJMGFSDKTools.getInstance().isShowCloseDialogView(closeDialogView, context);
        closeDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the close event is logged; no login state is
                // cleared here.
                dialog.dismiss();
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", ViewConstants.bjmgf_sdk_closeId, "");
            }
        });
        isDisplayBackIcon();
        BJMGFSDKTools.getInstance().setInputTextSize(mAccountEditText.getEdit());
        BJMGFSDKTools.getInstance().setInputTextSize(mPwdEditText.getEdit());
    }

    @Override
    public void goBack() {
        super.goBack();
    }

    private void isDisplayBackIcon() {
        // Back clears the TRY_CHANGE_PASSWORD entry and type so no stale warning or event survives
        // leaving the page. With pages below, it pops to the previous one; with an empty stack, it
        // replaces the top with a new LoginHomeView.
        backView = (LinearLayout) getView("bjmgf_sdk_back");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", "bjmgf_sdk_back", "");
                SpUtil.setStringValue(context, "TRY_CHANGE_PASSWORD", "");
                type = "";

                if (manager.getStack().size() != 0) {
                    manager.previousPage();
                } else {
                    LoginHomeView loginHomeView = new LoginHomeView(context, manager, dialog);
                    manager.clearTopPage(loginHomeView);
                }

            }
        });
        showBack();
    }

    @Override
    public void setView() {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", "", "");
        // The page-view event has empty element and message arguments, unlike the click events.
        showLoginHelp();

        // A caller can seed the field through the "accountName" param; String.valueOf turns a
        // missing value into the text "null".
        if (getParams().size() > 0) {
            String userName = String.valueOf(getParams().get("accountName"));
            mAccountEditText.setEditText(userName);
        }

        // Pre-fill sources run in a fixed order and each later one overwrites the field: params,
        // expired passport, modify-password name, then GHOST_CHANGE_AUTH_USER_NAME. Example:
        // params "userA" and a ghost name "userB" leave the field showing "userB".
        if (SpUtil.getStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "").equals("1")
                && AccountSharePUtils.getLocalAccountList(context) != null) {
            try {
                // The passport is picked from the stored list at clickPositionForExpired; a bad
                // index or wrong cast is caught below and the field stays as it was.
                PassPort localPassport = (PassPort) AccountSharePUtils.getLocalAccountList(context).get(BJMGFSDKTools.getInstance().clickPositionForExpired);
                // A pending tourist flag wins: the field is blanked and the flag cleared.
                // Otherwise a non-try-play passport fills in its mobile when non-null, else its pp
                // value.
                if (!SpUtil.getStringValue(context, "CURR_PASSPORT_IS_EXPIRED_FOR_TOURIST", "").equals("")) {
                    mAccountEditText.setEditText("");
                    SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED_FOR_TOURIST", "");
                } else if (localPassport != null && !BaseSdkTools.getInstance().isUserTryPlay(localPassport.getPp())) {
                    if (null != localPassport.getMobile()) {
                        mAccountEditText.setEditText(localPassport.getMobile());
                    } else {
                        mAccountEditText.setEditText(localPassport.getPp());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared in finally so the expired-passport pre-fill runs once, even when the
                // lookup throws.
                SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
            }
        }

        String accountName = SpUtil.getStringValue(context, "MODIFY_PASSWORD_USER_NAME", "");

        if (!accountName.equals("")) {
            // "1" only marks the flag; it is not a real account name
            if (!accountName.equals("1")) {
                mAccountEditText.setEditText(accountName);
            }
            // Cleared after reading so the name is applied on one page only.
            SpUtil.setStringValue(context, "MODIFY_PASSWORD_USER_NAME", "");
        }
        if (!SpUtil.getStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", "").equals("")) {
            mAccountEditText.setEditText(SpUtil.getStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", ""));
            // The ghost name is read twice from SpUtil, then cleared so it fills the field only
            // once.
            SpUtil.setStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", "");
        }
        // With an account already filled in, focus goes straight to the password field.
        if (mAccountEditText.getEditText().length() != 0) {
            mPwdEditText.requestFocus();
        }
        // Both presenters are rebuilt on every setView call and receive this page as their view.
        iAccountPresenter = new AccountPresenterImpl(context, this);
        mIAccountMobileRegisterPresenter = new AccountMobileRegisterImpl(context, this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The dialog is made cancelable again each time this page resumes.
        dialog.setCancelable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showError(String msg, int errorType, String errorCode) {
        dismissProgressDialog();
        switch (type) {
            case "5":
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", ViewConstants.sdk_event_failure, msg);
                break;
            case "17":
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", ViewConstants.sdk_event_guest_failure, msg);
                break;
            case "31":
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", ViewConstants.sdk_event_applogin_failure, msg);
                break;
        }
        // The warning appears only when the field is non-empty, an entry is stored, and its part 0
        // equals the typed account; part 1 is shown as the name.
        if (!StringUtility.isEmpty(mAccountEditText.getEditText()) &&
                !SpUtil.getStringValue(context, "TRY_CHANGE_PASSWORD", "").equals("") &&
                StringUtility.getMoblieKey(SpUtil.getStringValue(context, "TRY_CHANGE_PASSWORD", ""), 0).
                        equals(mAccountEditText.getEditText())) {
            showWarnDialog(StringUtility.getMoblieKey(SpUtil.getStringValue(context, "TRY_CHANGE_PASSWORD", ""), 1));
        }

        // Error type 14001 opens a verification dialog; success there runs showSuccess and an
        // error re-enters showError. The return skips the phone and generic branches, though the
        // event and warning above have already fired.
        if (errorType == 14001) {
            new VerifyCodeCheckDialog(context, 8, msg, new IDealVerifyCode() {
                @Override
                public void onSuccess(String verifyCode) {
                    showSuccess();
                }

                @Override
                public void onError(String msg, int errorType, String errorCode) {
                    showError(msg, errorType, errorCode);
                }
            }).show();
            return;
        } else if (!StringUtility.isEmpty(mAccountEditText.getEditText()) && (!StringUtility.isEmpty(mPwdEditText.getEditText())) &&
                StringUtility.checkPhoneNumberFormatNoToast(context, mAccountEditText.getEditText())) {
            TipsDialogUtil.getInstance().showBaseDialog(context, getString("bjmgf_sdk_warn_title"),
                    getString("bjmgf_sdk_login_error_phone_warn"), getString("bjmgf_sdk_verify_code_login")
                    , getString("bjmgf_sdk_dock_dialog_btn_cancel_str"), "DIALOG_SDK_LOGIN_BYPHONE"
                    );
            AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_LOGIN_BYPHONE", "", "");

            TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
                @Override
                public void postiveChoice() {
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_LOGIN_BYPHONE", "LEFT", "");

                }

                @Override
                public void negativeChoice() {
                    // Requests a login code for the typed number; the result returns through
                    // MobileVerifyCodeSuccess or mobileVerifyCodeError, which close this progress
                    // dialog.
                    mIAccountMobileRegisterPresenter.getMobileLoginKey(context, mAccountEditText.getEditText());
                    showProgressDialog();
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "DIALOG_SDK_LOGIN_BYPHONE", "RIGHT", "");

                }
            });
        } else {
            // Failures that match neither case above go to the shared error-code handler with the
            // raw message, type and code.
            BJMGFSDKTools.dealErrorCode(context, msg, errorType, errorCode);
        }


    }

    /**
     * Shared end of both success paths: progress is dismissed first, then the welcome page opens.
     */
    private void closePollingAndOpenWelcome() {
        dismissProgressDialog();
        openWelcomePage();
    }


    /**
     * Bus handler keyed on the event flag: 3 writes the response message into the account field, 1
     * quits, and 5 quits and then posts a BJMGFSdkEvent with 51 and "1". Other flags are only
     * logged.
     */
    public void onEventMainThread(BaseReceiveEvent baseReceiveEvent) {
        LogProxy.d(TAG, "onEventMainThread:" + baseReceiveEvent.getFlag());
        if (baseReceiveEvent.getFlag() == 3) {
            //设置账号名称
            mAccountEditText.setEditText(String.valueOf(baseReceiveEvent.getRespMsg()));
        } else if (baseReceiveEvent.getFlag() == 1) {
            quit();
        } else if (baseReceiveEvent.getFlag() == 5) {
            quit();
            if (eventBus != null) {
                eventBus.post(new BJMGFSdkEvent(51, "1"));
            }
        }
    }

    /**
     * Logs success only for account login "5" and guest "17"; app-login success is logged in
     * displaceTokenLoginSuccess. The TRY_CHANGE_PASSWORD entry is cleared before leaving.
     */
    @Override
    public void showSuccess() {
        switch (type) {
            case "5":
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", ViewConstants.sdk_event_success, "");
                break;
            case "17":
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", ViewConstants.sdk_event_guest_success, "");
                break;
        }
        SpUtil.setStringValue(context, "TRY_CHANGE_PASSWORD", "");
        closePollingAndOpenWelcome();
    }


    /**
     * With an empty account field or no stored entry, the entry and type are cleared and the
     * password help page opens. Otherwise part 0 of the entry is compared with the field: a match
     * shows the warning with part 1; a mismatch clears and opens help as before. Example: entry
     * part 0 "userA" and field "userA" gives the warning; field "userB" gives the help page.
     */
    private void dealShowPwd() {
        if (StringUtility.isEmpty(mAccountEditText.getEditText()) || SpUtil.getStringValue(context, "TRY_CHANGE_PASSWORD", "").equals("")) {
            SpUtil.setStringValue(context, "TRY_CHANGE_PASSWORD", "");
            type = "";
            FindPwdCenterPage pwdCenterPage = new FindPwdCenterPage(context, manager, dialog);
            manager.addPage(pwdCenterPage);
        } else {
            //判断是否为当前账号
            if (StringUtility.getMoblieKey(SpUtil.getStringValue(context, "TRY_CHANGE_PASSWORD", ""), 0).
                    equals(mAccountEditText.getEditText())) {
                showWarnDialog(StringUtility.getMoblieKey(SpUtil.getStringValue(context, "TRY_CHANGE_PASSWORD", ""), 1));
            } else {
                SpUtil.setStringValue(context, "TRY_CHANGE_PASSWORD", "");
                type = "";
                FindPwdCenterPage pwdCenterPage = new FindPwdCenterPage(context, manager, dialog);
                manager.addPage(pwdCenterPage);
            }
        }
    }

    /**
     * An empty name shows nothing. Only the negative choice clears the stored entry, so the
     * warning can appear again until that button is chosen.
     */
    private void showWarnDialog(final String nameWrong) {
        if (!StringUtility.isEmpty(nameWrong)) {
            TipsDialogUtil.getInstance().showBaseDialog(context, getString("bjmgf_sdk_warn_title"), getString("bjmgf_sdk_trychange_message_warn") + nameWrong,
                    getString("bjmgf_sdk_yes"), "");
            TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
                @Override
                public void postiveChoice() {

                }

                @Override
                public void negativeChoice() {
                    SpUtil.setStringValue(context, "TRY_CHANGE_PASSWORD", "");
                }
            });
        }
    }

    @Override
    public void displaceTokenLoginSuccess() {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", ViewConstants.sdk_event_applogin_success, "");
        type = "";
        SpUtil.setStringValue(context, "TRY_CHANGE_PASSWORD", "");
        closePollingAndOpenWelcome();
    }

    @Override
    public void MobileVerifyCodeSuccess(String msg) {
        LogProxy.i(TAG, msg + " ");
        dismissProgressDialog();
        GetPhoneVerifyCodeView getPhoneVerifyCodeView = new GetPhoneVerifyCodeView(context, manager, dialog);
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mAccountEditText.getEditText());
        getPhoneVerifyCodeView.putParams(params);
        manager.addPage(getPhoneVerifyCodeView);
    }

    @Override
    public void mobileVerifyCodeError(String msg, int errorType) {
        dismissProgressDialog();
        BaseSdkTools.getInstance().dealErrorCode(context, msg, errorType);
    }
}
