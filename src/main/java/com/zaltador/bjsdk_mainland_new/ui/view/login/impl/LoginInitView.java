/*
 * Drives the first login screen. It shows an auto-login progress state, and after a one-second
 * delay it either sends a passport obtained through BJMGFSDKTools to the account presenter's
 * displaceToken, or auto-logs in with the first locally stored account, or routes to one of
 * several login pages. The IDisplaceToken callbacks below open the welcome page, report errors or
 * redirect on an expired token. onEventMainThread handles flag 6 by comparing the easy-login
 * number with the stored passport's bmv. mPassPort is filled only on the auto-login path, and the
 * expiry and event handlers read it.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.login.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDisplaceToken;
import com.zaltador.bjsdk_mainland_new.ui.view.register.impl.NewPhoneRegisterView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;

/**
 * <p/>
 * 初始化页：先尝试置换共享的令牌，否则自动登录或跳转到登录页面。
 */
public class LoginInitView extends BaseDialogPage implements IDisplaceToken {
    private ProgressBar mProgressBar;
    /**
     * Set only in goAutoLogin; while it is null, tokenExpired takes its else branch.
     */
    PassPort mPassPort;
    private LinearLayout mUpdateLinearLayout;
    /**
     * Bound to the looper of the thread that constructs the page; it runs the delayed
     * shared-passport check.
     */
    private final Handler handler = new Handler();
    private IAccountPresenter iAccountPresenter;
    private final String TAG = LoginInitView.class.getSimpleName();
    private TextView mTextView;
    private Button mButtonByOne;

    public LoginInitView(Context context,
                         PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_init_page"),
                context, manager, dialog);
    }

    /**
     * setAutologinView reads the four fields found here, so they must be assigned before setView
     * runs it. The icon, progress and operator sections are hidden, leaving the level view and the
     * status area.
     */
    public void onCreateView(View view) {
        mTextView = (TextView) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_textView"));
        mProgressBar = (ProgressBar) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_progressBar"));
        mButtonByOne = (Button) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_BtnByone"));
        mUpdateLinearLayout = (LinearLayout) view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_updateLinearLayout"));

        // Color 0 is fully transparent, which removes the container's background.
        view.findViewById(R.id.bjmgf_sdk_initDialogLlId).setBackgroundColor(0);
        view.findViewById(R.id.level_view).setVisibility(View.VISIBLE);
        view.findViewById(R.id.rl_icon).setVisibility(View.GONE);
        view.findViewById(R.id.ll_progress).setVisibility(View.GONE);
        view.findViewById(R.id.ll_operator).setVisibility(View.GONE);

        super.onCreateView(view);

    }

    public void setView() {
        // The presenter must exist before the delayed runnable fires, since both of its branches
        // call into iAccountPresenter.
        iAccountPresenter = new AccountPresenterImpl(context, this);
        dealTokenFormShare();
    }


    private void dealTokenFormShare() {

        // Shows the status text and spinner first, so the one-second wait below appears as an
        // auto-login state.
        setAutologinView();
        handler.postDelayed(new Runnable() {
            public void run() {
                // A non-null passport takes priority: its uid and token go to displaceToken, and
                // the local-account path is skipped entirely.
                PassPort passport = BJMGFSDKTools.getInstance().getPassportFromAst(context);
                if (passport != null) {
                    LogProxy.d(TAG, passport.toString());
                    iAccountPresenter.displaceToken(passport.getUid(), passport.getToken());
                } else {
                    Log.d(TAG, "LOGIN_NORMAL");
                    autoLogin();
                }

            }
        }, 1000);

    }


    /**
     * Auto-login needs both the SDK's auto-login setting and at least one stored account.
     * Otherwise the login page is chosen after a second one-second delay, about two seconds after
     * setView in total.
     */
    private void autoLogin() {
//        自动登录
        if (BaseSdkTools.getInstance().isAutoLogin(context)
                && AccountSharePUtils.getLocalAccountList(context) != null
                && AccountSharePUtils.getLocalAccountList(context).size() > 0
                ) {

            goAutoLogin();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setAccountLoginPage();
                }
            }, 1000);
        }
    }

    /**
     * Uses only the first entry of the stored account list and passes 0 with its token to the
     * presenter; a null entry goes straight to the account login page.
     */
    private void goAutoLogin() {
        mPassPort = (PassPort) AccountSharePUtils.getLocalAccountList(context).get(0);
        if (mPassPort != null) {
            iAccountPresenter.autoLogin(context, 0, mPassPort.getToken());
        } else {
            AccountLoginView accountLoginView = new AccountLoginView(context, manager, dialog);
                manager.clearTopPage(accountLoginView);

        }

    }

    private void setAutologinView() {
       mTextView.setText(ReflectResourceId.getStringId(context,"bjmgf_sdk_init_dialog_autologin"));
        mProgressBar.setVisibility(View.VISIBLE);
        mButtonByOne.setVisibility(View.GONE);
        mUpdateLinearLayout.setVisibility(View.GONE);
    }




    /**
     * If either value stored under MODIFY_PASSWORD_USER_NAME or GHOST_CHANGE_AUTH_USER_NAME is
     * non-empty, the account login page wins. Otherwise stored accounts lead to the account list.
     * With no stored accounts the choice is LoginHomeView when the phone UI is off, EasyLoginView
     * when easy-login data exists, and NewPhoneRegisterView when it does not. Every branch
     * replaces the page through clearTopPage.
     */
    private void setAccountLoginPage() {
        if(SpUtil.getStringValue(context,"MODIFY_PASSWORD_USER_NAME","").equals("")
                && SpUtil.getStringValue(context,"GHOST_CHANGE_AUTH_USER_NAME","").equals("")){
            if (AccountSharePUtils.getLocalAccountList(context) != null
                    && AccountSharePUtils.getLocalAccountList(context).size() > 0) {
                AccountLoginListView layNotLoginList = new AccountLoginListView(context, manager,
                        dialog);
                    manager.clearTopPage(layNotLoginList);
            } else {
                if (!BJMGFSDKTools.getInstance().isShowPhoneLoginUI){
                    LoginHomeView passwordLoginView = new LoginHomeView(context, manager, dialog);
                    manager.clearTopPage(passwordLoginView);
                }else {
                    if (BaseSdkTools.getInstance().getEasyLoginData() != null){
                        EasyLoginView easyLoginView = new EasyLoginView(context, manager, dialog);
                        manager.clearTopPage(easyLoginView);
                    }else {
                        NewPhoneRegisterView loginOne = new NewPhoneRegisterView(context, manager, dialog);
                        manager.clearTopPage(loginOne);
                    }
                }


            }
        }else {
            AccountLoginView accountLoginView = new AccountLoginView(context, manager, dialog);
                manager.clearTopPage(accountLoginView);
        }


    }

    /**
     * Posts event flag 7, closes both the progress and the whole dialog, hands the error to
     * dealErrorCode and then clears the stored CURRENT_USERA_TOKEN value.
     */
    @Override
    public void showError(String errMsg, int errCode, String respMsg) {
        eventBus.post(new BJMGFSdkEvent(7));
        dismissProgressDialog();
        dialog.dismiss();
        BJMGFSDKTools.dealErrorCode(context, errMsg, errCode, respMsg);
        SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        openWelcomePage();
    }

    /**
     * Posts flag 29 carrying gameInfoFromHelper before opening the welcome page.
     */
    @Override
    public void displaceTokenLoginSuccess() {

        eventBus.post(new BJMGFSdkEvent(29, BJMGFSDKTools.getInstance().gameInfoFromHelper));
        openWelcomePage();
    }


    /**
     * A non-empty bmv on the auto-login passport hands off by posting flag 67 and leaves this page
     * showing. Otherwise the progress is dismissed, the message is shown and the account login
     * page replaces this one.
     */
    @Override
    public void tokenExpired(String errMsg) {
        if(mPassPort != null && !TextUtils.isEmpty(mPassPort.getBmv())) {
            eventBus.post(new BJMGFSdkEvent(67));
        } else {
            dismissProgressDialog();
            ToastUtil.showMessage(context, errMsg, true);
            AccountLoginView loginView = new AccountLoginView(context, manager, dialog);
            manager.clearTopPage(loginView);
        }
    }

    /**
     * Only flag 6 is handled; any other flag is logged and ignored.
     */
    public void onEventMainThread(BaseReceiveEvent event) {
        LogProxy.d(TAG, "onEventMainThread:" + event.getFlag());
        switch (event.getFlag()) {

            case 6:

                // Only an empty response message goes on to compare numbers. Any other message is
                // treated like a mismatch: it sets CURR_PASSPORT_IS_EXPIRED to 1 and opens the
                // phone registration page.
                if (TextUtils.isEmpty(String.valueOf(event.getRespMsg()))){
                    String number = BaseSdkTools.getInstance().getEasyLoginData().getNumber();
                    // Masks the eighth character of the number to match the stored bmv form, e.g.
                    // the carrier's "138****5678" becomes "138*****678". The number needs at least 11
                    // characters, and anything past index 10 is dropped.
                    String userName = number.substring(0,7) + "*" + number.substring(8,11);
                    // The masked number must equal the bmv of the passport picked by goAutoLogin;
                    // only then is easyLogin called.
                    if (userName.equals(mPassPort.getBmv())){
                        iAccountPresenter.easyLogin();
                    }else {
                        dismissProgressDialog();
                        ToastUtil.showMessage(context,context.getString(R.string.bjmgf_sdk_account_login_fail_new_choice),true);
                        SpUtil.setStringValue(context,"CURR_PASSPORT_IS_EXPIRED","1");
                        NewPhoneRegisterView loginOne = new NewPhoneRegisterView(context, manager, dialog);
                        manager.clearTopPage(loginOne);
                    }

                }else {
                    dismissProgressDialog();
                    ToastUtil.showMessage(context,context.getString(R.string.bjmgf_sdk_account_login_fail_new_choice),true);
                    SpUtil.setStringValue(context,"CURR_PASSPORT_IS_EXPIRED","1");
                    NewPhoneRegisterView loginOne = new NewPhoneRegisterView(context, manager, dialog);
                    manager.clearTopPage(loginOne);

                }



                break;

        }
    }

}
