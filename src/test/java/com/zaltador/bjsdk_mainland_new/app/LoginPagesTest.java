/*
 * Drives the SDK's login screens and presenters in Robolectric against a local account server,
 * building on the setup, event list and printout reading of SdkTestBase. PageDialog hosts a single
 * page inside a real SDK dialog, so a test can find the page's views by id, fill in fields and
 * click. The view field turns presenter results into entries of the same events list that the game
 * listener fills. Each test acts, then waitFor drives the main looper until an expected entry,
 * toast or printed code appears; codes the server issues are read from its printout rather than
 * known in advance.
 */
package com.zaltador.bjsdk_mainland_new.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BasePage;
import com.jalvivel.foundation.widget.ClearEditText;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.zaltador.bjsdk_mainland_new.DialogCallback;
import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.login.IDealVerifyCode;
import com.zaltador.bjsdk_mainland_new.ui.view.register.impl.AccountRegisterView;
import com.zaltador.bjsdk_mainland_new.ui.view.register.impl.GetPhoneVerifyCodeView;
import com.zaltador.bjsdk_mainland_new.widget.VerifyCodeView;
import com.zaltador.bjsdk_mainland_new.widget.dialog.LoginTipsDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.VerifyCodeCheckDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.Function;

/**
 * Login pages against the account-server stand-in: password login with the server's error and its
 * image captcha, username registration, phone + SMS login, login problems.
 * Each result must reach the game's listener through BJMGFSdk.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPagesTest extends SdkTestBase {

    /** Hosts one page, as the login dialogs host theirs. */
    static class PageDialog extends BJMGFDialog {
        /**
         * Builds the hosted page from the dialog itself, so the page is constructed with this
         * dialog's page manager and with the dialog as its host.
         */
        private final Function<PageDialog, BasePage> page;

        PageDialog(android.app.Activity activity, Function<PageDialog, BasePage> page) {
            super(activity, activity, 7);
            this.page = page;
        }

        /**
         * Exposes the inherited protected manager so that the page factory can pass it to the page
         * constructor.
         */
        com.jalvivel.foundation.ui.page.PageManager getManagerForTest() {
            return manager;
        }

        /**
         * Returns the dialog after show() so a test can build and display it in one expression.
         */
        PageDialog open() {
            show();
            return this;
        }

        /**
         * Adds the page that the factory produces for this dialog to the dialog's manager.
         */
        @Override
        protected void createPage() {
            manager.addPage(page.apply(this));
        }
    }

    /**
     * Records presenter results in the shared events list next to the listener's entries, as
     * "success" or "error:<code>:<message>", so a single wait can look for either kind.
     */
    private final IBaseView view = new IBaseView() {
        @Override
        public void showSuccess() {
            events.add("success");
        }

        @Override
        public void showError(String errorMsg, int errorCode, String apiOperateName) {
            events.add("error:" + errorCode + ":" + errorMsg);
        }
    };

    @Test
    public void wrongPasswordShowsTheServersErrorThenTheImageCodeLogsIn() {
        // Presenter errors reach events through view, and the SDK's own results reach it through
        // the game listener.
        AccountPresenterImpl presenter = new AccountPresenterImpl(activity, view);
        presenter.register(activity, "player31", "secret1");
        waitFor(() -> events.contains("3:2"));
        BJMGFSdk.getDefault().switchAccount(activity);
        // Each round waits until exactly i + 1 error-1003 entries exist, so the second round
        // cannot be satisfied by the first round's answer; n is a final copy because the lambda
        // can only capture effectively final locals.
        for (int i = 0; i < 2; i++) {
            presenter.login(activity, "player31", "wrong1");
            final int n = i + 1;
            waitFor(() -> events.stream().filter(e -> e.startsWith("error:1003:")).count() == n);
        }
        // The asserted text is the message that reached showError after two wrong passwords,
        // saying that one attempt is left.
        assertTrue(events.contains("error:1003:账号或密码错误，还可尝试1次"));
        // The third wrong one asks for the image code, and so does the right one after it.
        presenter.login(activity, "player31", "wrong1");
        waitFor(() -> events.stream().anyMatch(e -> e.startsWith("error:14001:")));
        presenter.login(activity, "player31", "secret1");
        // A count of 2 shows that the right password is held back as well; a count of 1 was
        // already reached by the third wrong attempt.
        waitFor(() -> events.stream().filter(e -> e.startsWith("error:14001:")).count() == 2);
        // The key is the error message. "error:14001:" is 6 + 5 + 1 = 12 characters, so
        // substring(12) keeps the text after it. reduce keeps the last matching entry, which is
        // the one from the right-password attempt.
        String key = events.stream().filter(e -> e.startsWith("error:14001:")).reduce((a, b) -> b).get().substring(12);

        // Collects what the dialog reports: a single success leaves exactly "ok", and an error
        // would append "error <code>".
        StringBuilder passed = new StringBuilder();
        VerifyCodeCheckDialog check = new VerifyCodeCheckDialog(activity, 8, key, new IDealVerifyCode() {
            @Override
            public void onSuccess(String data) {
                passed.append("ok");
            }

            @Override
            public void onError(String msg, int code, String url) {
                passed.append("error ").append(code);
            }
        });
        check.show();
        // printedCode keeps the newest match, so this waits until some code for this key has been
        // printed, and the later read uses the most recent one.
        waitFor(() -> printedCode("image code for " + key + ": (\\d+)") != null);
        // the picture the server drew the code in shows on the page
        ImageView picture = check.findViewById(R.id.bjmgf_sdk_verifycode_for_login_pic);
        // The picture may arrive after show(), so the drawable is polled until it is set before
        // its size is checked.
        waitFor(() -> picture.getDrawable() != null);
        assertEquals(120, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        ((ClearEditText) check.findViewById(R.id.bjmgf_sdk_check_verfiy_code_for_login)).setEditText("12");
        // With "12" entered, the click is rejected with a toast saying the code needs at least
        // four digits, and the dialog stays usable.
        check.findViewById(R.id.bjmgf_sdk_sure).performClick();
        assertEquals("验证码至少4位", ShadowToast.getTextOfLatestToast());
        ((ClearEditText) check.findViewById(R.id.bjmgf_sdk_check_verfiy_code_for_login))
                .setEditText(printedCode("image code for " + key + ": (\\d+)"));
        // The real code passes the check and the held login completes: "3:1" arrives through the
        // game listener, and the current passport belongs to the registered account.
        check.findViewById(R.id.bjmgf_sdk_sure).performClick();
        waitFor(() -> events.contains("3:1"));
        assertEquals("ok", passed.toString());
        assertEquals("player31", BaseSdkTools.getInstance().getCurrentPassPort().getPp());
    }

    @Test
    public void registerChecksTheFieldsThenLogsTheNewAccountIn() {
        // Each dialog builds a fresh AccountRegisterView, bound to its own manager and with the
        // dialog as its host.
        PageDialog dialog = new PageDialog(activity, d -> new AccountRegisterView(activity, d.getManagerForTest(), d)).open();
        // With both fields empty, the click stops at the first check and shows the prompt asking
        // for an account.
        dialog.findViewById(R.id.bjmgf_sdk_register_sure).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.bjmgf_sdk_register_account)).setText("player32");
        ((EditText) dialog.findViewById(R.id.bjmgf_sdk_register_pwd)).setText("secret12");
        // With valid fields the page registers, the listener gets the same entry that the
        // presenter registration produces, and the dialog closes itself.
        dialog.findViewById(R.id.bjmgf_sdk_register_sure).performClick();
        waitFor(() -> events.contains("3:2"));
        assertFalse(dialog.isShowing());

        // A second dialog reuses the name with another password; the server refuses the duplicate,
        // the toast shows its message, and the dialog stays open.
        PageDialog again = new PageDialog(activity, d -> new AccountRegisterView(activity, d.getManagerForTest(), d)).open();
        ((EditText) again.findViewById(R.id.bjmgf_sdk_register_account)).setText("player32");
        ((EditText) again.findViewById(R.id.bjmgf_sdk_register_pwd)).setText("other1");
        again.findViewById(R.id.bjmgf_sdk_register_sure).performClick();
        waitFor(() -> "该账号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isShowing());
    }

    @Test
    public void phoneCodeLogsInOrRegistersThePhone() {
        PageDialog dialog = new PageDialog(activity, d -> {
            GetPhoneVerifyCodeView page = new GetPhoneVerifyCodeView(activity, d.getManagerForTest(), d);
            // singletonMap is immutable, so it is copied into a HashMap before the page receives
            // it; the mobile entry is the number the warning text shows below.
            page.putParams(new java.util.HashMap<>(Collections.singletonMap("mobile", "13700000011")));
            return page;
        }).open();
        assertEquals("验证码已发送至 13700000011",
                ((TextView) dialog.findViewById(R.id.bjmgf_sdk_get_verify_code_warn_with_phone)).getText().toString());
        // the 1 s double-click guard is static: a click of an earlier test must not count here
        org.robolectric.util.ReflectionHelpers.setStaticField(com.zaltador.bjsdk_mainland_new.utils.Utility.class, "lastShortClickTime", 0L);
        dialog.findViewById(R.id.bjmgf_sdk_new_phone_register_send_msg_btn).performClick();
        waitFor(() -> printedCode("SMS to 13700000011: code (\\d+)") != null);
        ((VerifyCodeView) dialog.findViewById(R.id.bjmgf_sdk_get_verify_code_input)).setText(printedCode("SMS to 13700000011: code (\\d+)"));
        // Entering the full code is enough: the code view completes and the page logs in without
        // another click, ending with "3:13" and a passport whose mobile is this phone.
        waitFor(() -> events.contains("3:13"));
        assertEquals("13700000011", BaseSdkTools.getInstance().getCurrentPassPort().getMobile());
    }

    @Test
    public void aSeventhDigitKeepsTheCodeAndDoesNotSendItAgain() {
        // The code view is used on its own, with no dialog and no server.
        VerifyCodeView code = new VerifyCodeView(activity);
        StringBuilder sent = new StringBuilder();
        code.setOnCompleteListener(c -> sent.append(c).append(';'));
        // Six digits fill the view and fire the complete listener once. The seventh digit is
        // dropped, so the code stays "123456" and sent holds a single "123456;", one semicolon per
        // completion.
        code.setText("123456");
        code.append("7");
        assertEquals("123456", code.getCode());
        assertEquals("123456;", sent.toString());
    }

    @Test
    public void loginProblemsOfferPasswordAndAccountRecovery() {
        // Sets the name that the tips dialog shows in its warning text.
        BJMGFSDKToolsAccess.publicNumber("HWY客服");
        StringBuilder calls = new StringBuilder();
        // Only negativeClick records anything, so calls shows whether the forgot-password row
        // reached that callback.
        LoginTipsDialog tips = new LoginTipsDialog(activity, new DialogCallback() {
            @Override
            public void negativeClick() {
                calls.append("pwd");
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void positiveClick() {
            }
        });
        tips.show();
        assertTrue(((TextView) tips.findViewById(R.id.bjmgf_sdk_login_tips_warn_content_tv)).getText().toString().contains("HWY客服"));
        tips.findViewById(R.id.bjmgf_sdk_dialog_login_problem_forgetpwd).performClick();
        assertEquals("pwd", calls.toString());
        // With a null callback the forgot-account row still works: it starts an activity whose
        // Page_Class_Name_Key extra names the FindAccountView page.
        LoginTipsDialog again = new LoginTipsDialog(activity, null);
        again.show();
        again.findViewById(R.id.bjmgf_sdk_dialog_login_problem_forgetaccount).performClick();
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.zaltador.bjsdk_mainland_new.ui.view.account.findaccount.FindAccountView",
                started.getStringExtra("Page_Class_Name_Key"));
        // Sets the value back to empty so that later tests in the same process do not see the name
        // set above.
        BJMGFSDKToolsAccess.publicNumber("");
    }
}
