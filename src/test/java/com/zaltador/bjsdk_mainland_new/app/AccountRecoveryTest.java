/*
 * Checks phone binding done the way the game does it, with no UI, and then password recovery for
 * that account in the login dialog. bindPhoneForTheGame registers an account and drives
 * ApiPresenterImpl, whose results reach a GameApiListener. The listener records each callback as a
 * tagged string in game. Tests wait on those strings, on the shared events list and on codes read
 * back from printed output. The recovery tests build a PageDialog around FindPwdCenterPage and
 * follow its page manager from account name to code check to new password.
 */
package com.zaltador.bjsdk_mainland_new.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.widget.ClearEditText;
import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.presenter.api.impl.ApiPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.impl.FindPwdCenterPage;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.impl.FindPwdCheckPage;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.impl.FindPwdEmailCheckPage;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.impl.FindPwdResetPage;
import com.zaltador.bjsdk_mainland_new.widget.VerifyCodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone binding for the game through ApiPresenterImpl and GameApiListener, then finding the password
 * of that account in the login dialog by the bound phone or e-mail,
 * against the account-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryTest extends SdkTestBase {

    /**
     * Listener callbacks in arrival order, each as a tag plus its argument, such as "sent:0" or
     * "sendFailed:<message>".
     */
    private final List<String> game = new ArrayList<>();

    /**
     * Errors are ignored here; the tests follow results through events and game instead.
     */
    private final IBaseView view = new IBaseView() {
        @Override
        public void showSuccess() {
        }

        @Override
        public void showError(String errorMsg, int errorCode, String apiOperateName) {
        }
    };

    /** Logs in a new account and binds a phone to it as BJMGFSdk does for the game. */
    private void bindPhoneForTheGame(String name, String phone) {
        new AccountPresenterImpl(activity, view).register(activity, name, "secret1");
        waitFor(() -> events.contains("3:2"));
        // listener is an instance field set up at construction, so it is ready here even though it
        // is declared after the tests.
        ApiPresenterImpl api = new ApiPresenterImpl(activity, listener);
        // A seven-digit number is sent first, so its failure is the first entry in game;
        // gameBindsAPhoneWithoutUi relies on that order.
        api.getSmsCodeByBindPhone(activity, "1370000");
        waitFor(() -> game.stream().anyMatch(s -> s.startsWith("sendFailed:")));
        api.getSmsCodeByBindPhone(activity, phone);
        // The code is read from the printed SMS, while the sent:0 tag confirms that the listener
        // saw the send.
        waitFor(() -> printedCode("SMS to " + phone + ": code (\\d+)") != null);
        waitFor(() -> game.contains("sent:0"));
        // Binding with that code reports through OnCheckBindCodeSuccess, which is recorded as
        // checked.
        api.bindPhone(activity, phone, printedCode("SMS to " + phone + ": code (\\d+)"));
        waitFor(() -> game.contains("checked"));
    }

    @Test
    public void gameBindsAPhoneWithoutUi() {
        bindPhoneForTheGame("acct21", "13700000031");
        // Index 0 is the rejection of 1370000, because that send comes before every other listener
        // call.
        assertEquals("sendFailed:手机号格式不正确", game.get(0));
        // After the bind, the passport carries the bound phone.
        assertEquals("13700000031", BaseSdkTools.getInstance().getCurrentPassPort().getMobile());
    }

    @Test
    public void findPasswordByTheBoundPhoneInTheDialog() {
        bindPhoneForTheGame("acct22", "13700000032");
        // Tap times are cleared before the dialog's first click and again before the second, which
        // would otherwise fall within a second of it.
        AccountCenterPagesTest.forgetLastTap();
        LoginPagesTest.PageDialog dialog = new LoginPagesTest.PageDialog(activity,
                d -> new FindPwdCenterPage(activity, d.getManagerForTest(), d)).open();
        // Pressing next with an empty account name is refused with a toast.
        dialog.findViewById(R.id.bjmgf_sdk_find_password_nextStepBtnId).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((ClearEditText) dialog.findViewById(R.id.bjmgf_sdk_find_pwd_nameEditTextId)).setEditText("acct22");
        AccountCenterPagesTest.forgetLastTap();
        dialog.findViewById(R.id.bjmgf_sdk_find_password_nextStepBtnId).performClick();
        // A tips dialog comes up for the account, and its negative button moves on to the SMS
        // check page.
        waitFor(() -> AccountCenterPagesTest.tipsDialog() != null);
        AccountCenterPagesTest.tipsDialog().findViewById(com.gf.p2ph5cncn.hwyad.hwy.R.id.ft_tipsdialog_negative).performClick();
        waitFor(() -> dialog.getManagerForTest().getCurrentPage() instanceof FindPwdCheckPage);
        String code = printedCode("SMS to 13700000032: code (\\d+)");
        ((VerifyCodeView) dialog.findViewById(R.id.acct_find_pwd_check_code)).setText(code);
        // Setting the code into VerifyCodeView on the line above advances to the reset page
        // without a button press.
        waitFor(() -> dialog.getManagerForTest().getCurrentPage() instanceof FindPwdResetPage);
        ((EditText) dialog.findViewById(R.id.acct_find_pwd_reset_pwd)).setText("newpass2");
        dialog.findViewById(R.id.acct_find_pwd_reset_ok).performClick();
        waitFor(() -> "密码修改成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After switching account, logging in with newpass2 must reach "3:1", which shows the new
        // password was stored.
        BJMGFSdk.getDefault().switchAccount(activity);
        new AccountPresenterImpl(activity, view).login(activity, "acct22", "newpass2");
        waitFor(() -> events.contains("3:1"));
    }

    @Test
    public void findPasswordByTheBoundEmailInTheDialog() {
        // This account is registered with an e-mail and has no phone, and the flow must reach the
        // e-mail check page.
        registerWithEmail("acct23", "acct23@mail.example");
        AccountCenterPagesTest.forgetLastTap();
        LoginPagesTest.PageDialog dialog = new LoginPagesTest.PageDialog(activity,
                d -> new FindPwdCenterPage(activity, d.getManagerForTest(), d)).open();
        ((ClearEditText) dialog.findViewById(R.id.bjmgf_sdk_find_pwd_nameEditTextId)).setEditText("acct23");
        dialog.findViewById(R.id.bjmgf_sdk_find_password_nextStepBtnId).performClick();
        waitFor(() -> AccountCenterPagesTest.tipsDialog() != null);
        AccountCenterPagesTest.tipsDialog().findViewById(com.gf.p2ph5cncn.hwyad.hwy.R.id.ft_tipsdialog_negative).performClick();
        waitFor(() -> dialog.getManagerForTest().getCurrentPage() instanceof FindPwdEmailCheckPage);
        String code = printedCode("e-mail to acct23@mail.example: code (\\d+)");
        ((VerifyCodeView) dialog.findViewById(R.id.bjmgf_sdk_email_check_verifyCode_contentEditTextId)).setText(code);
        waitFor(() -> dialog.getManagerForTest().getCurrentPage() instanceof FindPwdResetPage);
    }

    /**
     * Implements every callback the game interface declares; the callbacks the tests follow append
     * a tag, and the rest do nothing.
     */
    private final GameApiListener listener = new GameApiListener() {
        @Override public void OnBindFailed(String str) { game.add("bindFailed:" + str); }
        @Override public void OnBindInfoUpdated() { game.add("updated"); }
        @Override public void OnCheckBindCodeSuccess() { game.add("checked"); }
        @Override public void OnCheckUnbindCodeSuccess() { game.add("unbound"); }
        @Override public void OnSendBindCodeEvent(String str, String str2) { game.add("sent:" + str); }
        @Override public void OnSendBindCodeFailed(String str) { game.add("sendFailed:" + str); }
        @Override public void OnSendUnbindCodeEvent(String str) { game.add("unbindSent:" + str); }
        @Override public void onCertfState(String str) { }
        @Override public void onGetMobileBindInfoFailed(String str) { }
        @Override public void onGetMobileBindInfoSuccess(String str) { }
        @Override public void onSdkNoReceiptBindFailed(String str) { }
        @Override public void onSdkNoReceiptBindSuccess() { }
        @Override public void onSendServerInfo(String str) { }
    };
}
