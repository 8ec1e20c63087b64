/*
 * Runs the last step of password recovery: the user enters a new password, which is sent together
 * with the verify key and check code that earlier pages put in this page's params. A non-empty
 * mobileKey selects both the hint text and the phone reset call; otherwise the email key and email
 * reset call are used. The presenter answers through showError or showSuccess. On success the page
 * stores a username under MODIFY_PASSWORD_USER_NAME, clears the find account, quits and starts an
 * account switch.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.IPswFindNewPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextFullScreen;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.obbedex.ft_logger.LogProxy;

public class FindResetPwdView extends BaseActivityPage implements IBaseView {
    private final String TAG = FindResetPwdView.class.getSimpleName();
    private RelativeLayout mBackLayout = null;
    private Button mGetVerifyCodeButton = null;
    private ClearEditTextFullScreen mCodeEditText = null;
    private Button mNextStep;
    private IPswFindNewPresenter mIPswFindNewPresenter;
    private String email = "";
    private TextView mHintOne;

    public FindResetPwdView(Context context, PageManager pm, BJMGFActivity actiVity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_reset_pwd_fullscreen"), context, pm,
                actiVity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setView() {

    }

    @Override
    public void onCreateView(View view) {
        mHintOne = (TextView) view
                .findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_bindemail_tipsStr"));
        mBackLayout = (RelativeLayout) view
                .findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_bindphone_backLlId"));
        mGetVerifyCodeButton = (Button) view
                .findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_check_phone_getVerifyCodeBtnId"));
        mCodeEditText = (ClearEditTextFullScreen) view
                .findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_bindemail_editTextId"));
        mNextStep = (Button) view
                .findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_manager_bindemail_nextId"));

        // Params must already be filled by the previous page, because they are read here for the
        // hint and again on every click.
        mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, this);
        // If both keys are present, mobileKey wins. Whichever key is used passes through
        // getMoblieKey with mode 1 before it goes between the two hint strings.
        if (!StringUtility.isEmpty((String) getParams().get("mobileKey"))){
            mHintOne.setText(getString("bjmgf_sdk_setpwd_warn_one_fulls")
                    + StringUtility.getMoblieKey((String) getParams().get("mobileKey"), 1) + getString("bjmgf_sdk_setpwd_warn_two_fulls"));
        }else if (!StringUtility.isEmpty((String) getParams().get("emailKey"))){
            mHintOne.setText(getString("bjmgf_sdk_setpwd_warn_one_fulls")
                    + StringUtility.getMoblieKey((String) getParams().get("emailKey"), 1) + getString("bjmgf_sdk_setpwd_warn_two_fulls"));
        }
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manager.previousPage();
            }
        });

        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is validated first. Only if that passes is every whitespace
                // character stripped, so "ab c123" becomes "abc123" before the rule check and the
                // request.
                if(!StringUtility.checkPasswordValid(context,mCodeEditText.getEditText())){
                    return;
                }
                final String password = mCodeEditText.getEditText().replaceAll("\\s", "");
                // The stripped password is checked against the account held as the find account.
                // Either check failing ends the click before any progress dialog is shown.
                if(!AccountAndPassportRuleHelper.INSTANCE.isPasswordAllowed(context, BJMGFSDKTools.getInstance().getFindAccount(), password)){
                    return;
                }
                showProgressDialog();
                LogProxy.i(TAG, new StringBuilder().append(getParams().get("mobileKey")).append("  ")
                        .append(getParams().get("checkCode")).append("  ")
                        .append(getParams().get("emailKey")).toString());

                // Uses the same choice as the hint: a non-empty mobileKey sends the phone reset,
                // and anything else sends the email reset with emailKey.
                if (!StringUtility.isEmpty((String) getParams().get("mobileKey"))){
                    mIPswFindNewPresenter.findPswReset(context,
                            (String) getParams().get("mobileKey"),
                            (String) getParams().get("checkCode"),
                            password);
                }else {
                    mIPswFindNewPresenter.findPswResetEmail(context,
                            (String) getParams().get("emailKey"),
                            (String) getParams().get("checkCode"),
                            password);
                }
            }
        });
    }

    @Override
    public void showError(String msg, int code, String data) {
        dismissProgressDialog();
        BaseSdkTools.getInstance().dealErrorCode(context, msg, code);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        ToastUtil.showMessage(this.context,
                getString("bjmgf_sdk_floatWindow_accountManager_mofifypwdsuccess_relogin"),
                true);
        // Posts an event with code 1 and an empty payload on the shared event bus before the
        // stored username is updated.
        eventBus.post(new BaseReceiveEvent<>(1, ""));

        // Email accounts are stored as "1" instead of the address
        if(StringUtility.isEmpty((String) getParams().get("isFindFromFull"))){
            if(BaseSdkTools.getInstance().getCurrentPassPort() != null){
                if(BaseSdkTools.getInstance().getCurrentPassPort().getMobile()!=null){
                    SpUtil.setStringValue(context,"MODIFY_PASSWORD_USER_NAME",BaseSdkTools.getInstance().getCurrentPassPort().getMobile());
                }else{
                    SpUtil.setStringValue(context,"MODIFY_PASSWORD_USER_NAME",BaseSdkTools.getInstance().getCurrentPassPort().getPp());
                }
            }else if(!TextUtils.isEmpty(BJMGFSDKTools.getInstance().getFindAccount())){
                SpUtil.setStringValue(context,"MODIFY_PASSWORD_USER_NAME",BJMGFSDKTools.getInstance().getFindAccount().contains("@") ? "1" : BJMGFSDKTools.getInstance().getFindAccount());
            }
        }else{
            // With isFindFromFull set, the passport is skipped and the find account is always
            // used, under the same "@" rule.
            SpUtil.setStringValue(context,"MODIFY_PASSWORD_USER_NAME",BJMGFSDKTools.getInstance().getFindAccount().contains("@") ? "1" : BJMGFSDKTools.getInstance().getFindAccount());
        }

        activity.setNeedOpenDock(false);
        // The find account must be cleared only after it has been read above. Quitting and then
        // switching account ends the flow.
        BJMGFSDKTools.getInstance().setFindAccount("");
        quit();
        BJMGFSdk.getDefault().switchAccount(context);
    }
}
