/*
 * A full-screen page that takes an email address, checks it, and asks the presenter which recovery
 * channels exist for it. If the mobile, email or both callback fires, the page requests an email
 * verification code for the typed address. When the email key arrives, it swaps itself for
 * ForgotAccCheckEmailCode, passing the key and the address. The presenter is only created in
 * setView, so the next button depends on setView having run. The shared field inputEmailNumberStr
 * carries the typed address from the button tap into every later callback.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.IPswFindNewPresenter;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPsFindOptionView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindByEmailView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextFullScreen;
import com.obbedex.ft_logger.LogProxy;

import java.util.HashMap;
import java.util.Map;

public class ForgotAccByEmail extends BaseActivityPage implements IPswFindByEmailView, IPsFindOptionView {

    private final String TAG = ForgotAccByEmail.class.getSimpleName();

    /**
     * Null until setView runs; checkPhoneNum and doFindPwdByEmail call it without a null check.
     */
    private IPswFindNewPresenter mIPswFindNewPresenter;
    private RelativeLayout mBackLayout = null;
    private Button mCheckPhoneTextView = null;
    private ClearEditTextFullScreen inputEmailNumber = null;
    /**
     * Overwritten on every tap of the next button, before validation; the later callbacks send
     * this value rather than their own arguments.
     */
    private String inputEmailNumberStr = null;
    private View keyboardView;

    public ForgotAccByEmail(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context,"bjmgf_sdk_forgotacc_by_email"), context, manager, activity);
    }

    @Override
    public void onCreateView(View rootView) {
        mBackLayout = (RelativeLayout) rootView.findViewById(ReflectResourceId.getViewId(context,"bjmgf_sdk_float_account_manager_bindphone_backLlId"));
        mCheckPhoneTextView = (Button) rootView.findViewById(ReflectResourceId.getViewId(context,"bjmgf_sdk_account_manager_bindphone_nextId"));
        inputEmailNumber = (ClearEditTextFullScreen) rootView.findViewById(ReflectResourceId.getViewId(context,"bjmgf_sdk_float_account_manager_bindphone_editTextId"));
        keyboardView = rootView.findViewById(ReflectResourceId.getViewId(context,"bjmgf_sdk_float_account_manager_bindphone_keyboard"));
        inputEmailNumber.setFocusable(true);
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty page stack means there is no earlier page to return to, so back closes
                // the whole page instead of popping.
                if (manager.getStack().size() == 0) {
                    quit();
                } else {
                    manager.previousPage();
                }
            }
        });

        mCheckPhoneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPhoneNum();
            }
        });
        super.onCreateView(rootView);
    }

    private void checkPhoneNum() {
        inputEmailNumber.getEditText().toString();
        // Kept in a field so the presenter callbacks, which arrive later, can reuse the exact text
        // that passed validation.
        inputEmailNumberStr = inputEmailNumber.getEditText().toString();
        // Empty input is tested before format, so a blank field gets the "is null" toast rather
        // than the format-error toast; only text passing both checks reaches the presenter.
        if(StringUtility.isEmpty(inputEmailNumberStr)){
            ToastUtil.showMessage(context, getString("bjmgf_sdk_floatWindow_accountManager_inputEmail_is_null_Str"), true);
        } else {
            if(!StringUtility.isEmail(inputEmailNumberStr)){
                ToastUtil.showMessage(context, getString("bjmgf_sdk_InputEmailErrorStr"), true);
            } else {
                // The answer comes back through one of the IPsFindOptionView callbacks below,
                // which decide whether a code is sent.
                mIPswFindNewPresenter.findPwdOption(context, inputEmailNumberStr);
            }
        }
    }

    private void doFindPwdByEmail(String email){
        // Success is reported through getVerifyEmailKey and failure through showError.
        mIPswFindNewPresenter.getEmailVerifyCode(context, email);
    }

    /**错误提示*/
    @Override
    public void showError(String msg, int errorCode, String errorMsg) {
        BaseSdkTools.getInstance().dealErrorCode(context, msg, errorCode);
    }

    @Override
    public void showSuccess() {
    }

    @Override
    public void setView() {
        mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, this);
    }

    /**邮箱发送成功*/
    @Override
    public void getVerifyEmailKey(String emailKey) {
        LogProxy.i(TAG,"getVerifyEmailKeySuccess");
        // "emailKey" and "account" are the keys under which the next page receives these values
        // through putParams.
        Map<String, Object> bundle = new HashMap<String, Object>();
        bundle.put("emailKey", emailKey);
        bundle.put("account", inputEmailNumberStr);
        ForgotAccCheckEmailCode code = new ForgotAccCheckEmailCode(context, manager, activity);
        code.putParams(bundle);
        // replacePage swaps this page out rather than stacking the code page on top of it.
        manager.replacePage(code);
    }

    /**只绑定了手机*/
    @Override
    public void mobileFindSuccess(String phone) {
        // Whatever channel the presenter reports, the code is requested for the typed email; the
        // phone argument is not used.
        doFindPwdByEmail(inputEmailNumberStr);
    }

    /**只绑定了邮箱*/
    @Override
    public void emailFindSuccess(String email) {
        doFindPwdByEmail(inputEmailNumberStr);
    }

    /**都绑定了*/
    @Override
    public void mobileAndEmailFindSuccess(String email, String phone) {
        doFindPwdByEmail(inputEmailNumberStr);
    }

    @Override
    public void findMobileAndEmailNull() {
        dismissProgressDialog();
        // The format argument fills the message with the value from getCurrentPublicNumber.
        ToastUtil.showMessage(context, String.format(getString("bjmgf_sdk_no_bind_email_and_mobile"),
                BJMGFSDKTools.getInstance().getCurrentPublicNumber(context)), true);
    }

}
