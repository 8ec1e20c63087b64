/*
 * Runs the account-entry step of a full-screen password recovery flow. The user types an account,
 * and the presenter looks up which recovery channels that account has bound. The presenter then
 * calls back into this page. One bound channel opens a dialog that can request a code. Two
 * channels hand off to FindPwdSplashView. None offers a password appeal. A returned verify key
 * moves the flow to FindPwdByPhone or FindPwdByEmail. The field currentAccount, captured on the
 * next-button click, feeds every later callback and dialog action.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.findpwd.impl.PswFindNewPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.activity.PasswordAppealsWebViewActivity;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPsFindOptionView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindByEmailView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPswFindView;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextFullScreen;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

import java.util.HashMap;
import java.util.Map;

public class FindPwdCenterViewFullScreen extends BaseActivityPage implements IPsFindOptionView, IPswFindView,
  IPswFindByEmailView{
  private final String TAG = FindPwdCenterViewFullScreen.class.getSimpleName();
  private RelativeLayout mBackLayout = null;
  private Button mCheckPhoneTextView = null;
  private ClearEditTextFullScreen inputPhoneNumber = null;
  private PswFindNewPresenterImpl mIPswFindNewPresenter;
  /**
   * Overwritten on each next-button click, so the callbacks and dialog actions always use the
   * account from the latest lookup.
   */
  private String currentAccount;

  public FindPwdCenterViewFullScreen(Context context, PageManager pm, BJMGFActivity actiVity) {
    super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_forget_pwd"), context, pm,
      actiVity);
  }

  @Override public void onCreateView(View view) {

    mBackLayout = (RelativeLayout) view
      .findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_manager_bindemail_backLlId"));
    mCheckPhoneTextView = (Button) view
      .findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_manager_bindphone_nextId"));
    inputPhoneNumber = (ClearEditTextFullScreen) view
      .findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_float_account_manager_bindphone_editTextId"));
    inputPhoneNumber.setFocusable(true);
    mBackLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // With an empty page stack there is no earlier page, so the back button quits the whole
        // page instead.
        if(manager.getStack().size() == 0){
          quit();
        }else{
          manager.previousPage();
        }

      }
    });

    mCheckPhoneTextView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        currentAccount = inputPhoneNumber.getEditText();
        // Empty input stops here with a toast, so the presenter is not called and no progress
        // dialog is opened.
        if (StringUtility.isEmpty(currentAccount)) {
          ToastUtil.showMessage(context,
            getString("bjmgf_sdk_dock_public_wish_prompt_str"),
            true);
          return;
        }
        // This progress dialog is dismissed by whichever callback answers: showError or one of the
        // find or verify-key results below.
        showProgressDialog();
        mIPswFindNewPresenter.findPwdOption(context, currentAccount);
      }
    });
    super.onCreateView(view);
  }

  @Override public void showError(String msg, int code, String data) {
    dismissProgressDialog();
    BaseSdkTools.getInstance().dealErrorCode(context, msg, code);
  }

  @Override public void showSuccess() {

  }

  @Override public void setView() {
    // Built here rather than in onCreateView, so the next-button click depends on setView having
    // run before it; until then the presenter field is null.
    mIPswFindNewPresenter = new PswFindNewPresenterImpl(context, this);
  }

  @Override public void mobileFindSuccess(String moblie) {
    dismissProgressDialog();
    LogProxy.i(TAG, moblie);
    // The message is a prefix string, the phone value from the presenter and a suffix string; type
    // 1 makes the dialog's negative choice request a phone code.
    showForgotPwdDialog(
      new StringBuilder()
        .append(getString("bjmgf_sdk_bind_phone_first"))
        .append(moblie)
        .append(getString("bjmgf_sdk_bind_phone_two"))
        .toString(), 1);
  }

  @Override public void emailFindSuccess(String email) {
    dismissProgressDialog();
    LogProxy.i(TAG, email);
    // Same shape as the phone case; type 2 makes the negative choice request an email code.
    showForgotPwdDialog(new StringBuilder()
      .append(getString("bjmgf_sdk_bind_email_first"))
      .append(email)
      .append(getString("bjmgf_sdk_bind_email_two"))
      .toString(), 2);
  }

  @Override public void mobileAndEmailFindSuccess(String moblie, String email) {
    dismissProgressDialog();
    LogProxy.i(TAG, new StringBuilder().append(email).append("  ").append(moblie).toString());
    // With both channels bound, no dialog is shown; the account goes to FindPwdSplashView under
    // the key account, and replacePage swaps this page for it.
    FindPwdSplashView splashView = new FindPwdSplashView(context, manager, activity);
    Map<String,Object> paramsMap = new HashMap<>();
    paramsMap.put("account",currentAccount);
    splashView.putParams(paramsMap);
    manager.replacePage(splashView);
  }

  @Override public void findMobileAndEmailNull() {
    dismissProgressDialog();
    LogProxy.i(TAG, null);
    // String.format puts the current public number into the resource's placeholder; type 3 makes
    // the negative choice open the appeal web page.
    showForgotPwdDialog(
      (String.format(getString("bjmgf_sdk_no_bind_email_and_mobile"),
        BJMGFSDKTools.getInstance().getCurrentPublicNumber(context))), 3);
  }

  @Override public void getVerifyMobileKey(String moblieExt) {
    dismissProgressDialog();
    LogProxy.i(TAG, "getVerifyMobileKeySuccess");
    Map<String,Object> paramsMap = new HashMap<>();
    // The key returned by the presenter travels under mobileKey together with the account; the
    // receiving page reads its params by these names.
    paramsMap.put("mobileKey",moblieExt);
    paramsMap.put("account",currentAccount);
    FindPwdByPhone phone = new FindPwdByPhone(context, manager, activity);
    phone.putParams(paramsMap);
    manager.replacePage(phone);
  }

  @Override public void getVerifyEmailKey(String emailExt) {
    dismissProgressDialog();
    LogProxy.i(TAG, "getVerifyEmailKeySuccess");
    Map<String,Object> paramsMap = new HashMap<>();
    // Mirrors the phone case, but passes the key under emailKey to FindPwdByEmail.
    paramsMap.put("emailKey",emailExt);
    paramsMap.put("account",currentAccount);
    FindPwdByEmail email = new FindPwdByEmail(context, manager, activity);
    email.putParams(paramsMap);
    manager.replacePage(email);
  }

  // type: 1 = bound phone, 2 = bound email, 3 = nothing bound (open password appeal)
  public void showForgotPwdDialog(String message, final int type) {
    TipsDialogUtil.getInstance()
      .showBaseDialog(context, getString("bjmgf_sdk_warn_title"), message,
        getString("bjmgf_sdk_dock_dialog_btn_ok_str"),
        getString("bjmgf_sdk_dock_dialog_btn_cancel_str"));
    // Only negativeChoice acts; postiveChoice has an empty handler, so that button starts nothing.
    TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
      @Override public void postiveChoice() {
      }

      @Override public void negativeChoice() {
        // The type captured when the dialog was shown picks the action; any value other than 1, 2
        // or 3 matches no case and does nothing.
        switch (type) {
          case 1:
            mIPswFindNewPresenter.getVerifyCode(context, currentAccount);
            return;
          case 2:
            mIPswFindNewPresenter.getEmailVerifyCode(context, currentAccount);
            return;
          case 3:
            Intent intent = new Intent(context, PasswordAppealsWebViewActivity.class);
            // The appeal activity receives the extra type with the value pwd.
            intent.putExtra("type", "pwd");
            context.startActivity(intent);
            return;
        }
      }
    });
  }
}
