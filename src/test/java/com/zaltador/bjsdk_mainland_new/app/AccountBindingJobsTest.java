/*
 * Drives the SDK's account-recovery and binding screens under Robolectric. Each test reaches its
 * page the way the program does: through BJMGFSdk calls, login-dialog links or the account centre.
 * Full-screen pages start as intents, so openStarted pulls the next started intent and builds a
 * BJMGFActivity from it. current() then asks that activity's page manager which page is showing.
 * Progress is read from the shared events list, toasts, SMS or e-mail codes matched in printed
 * output, and the newest shown dialog. Singletons and carrier data are reset around every test
 * because they outlive a single test.
 */
package com.zaltador.bjsdk_mainland_new.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivel.foundation.bean.EasyLoginData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.widget.ClearEditText;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.sdk.ft_auth.AuthApi;
import com.obbedex.sdk.ft_auth.bean.RuleBeanForAuth;
import com.obbedex.sdk.ft_auth.util.InfoUtil;
import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindaccount.BindAccountFullView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.impl.BindPhoneNewView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindphone.impl.EasyBindPhoneFullView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.impl.FindPwdCenterPage;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen.FindPwdByEmail;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen.FindResetPwdView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen.ForgotAccByEmail;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen.ForgotAccByPhoneLogin;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen.ForgotAccCheckEmailCode;
import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.AccountCenterView;
import com.zaltador.bjsdk_mainland_new.ui.view.login.impl.AccountLoginView;
import com.zaltador.bjsdk_mainland_new.widget.dialog.DialogWithClose;
import com.zaltador.bjsdk_mainland_new.widget.dialog.LoginTipsDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.ProtocolDialog;
import com.zaltador.bjsdk_mainland_new.widget.VerifyCodeView;
import com.zaltador.bjsdk_mainland_new.widget.VerifyEditView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import sdk.stub.carrier.CarrierGateway;

/**
 * Find accounts on this device and find a found account's password, forgot account by phone or
 * e-mail, the bind-phone dialog, bind phone in
 * the account centre, a guest's bind-account page, the real-name dialog, the closeable
 * notice after it and pasting an ID, each opened where the program opens it, against the account-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBindingJobsTest extends SdkTestBase {

    /**
     * The activity that openStarted built most recently; each call replaces it, so tests that open
     * a second page lose the first one.
     */
    private BJMGFActivity page;

    /**
     * Presenter view that ignores success and records each error as "error:<code>" in the shared
     * events list, so a failed request appears beside the entries the tests wait on.
     */
    private final IBaseView quiet = new IBaseView() {
        @Override
        public void showSuccess() {
        }

        @Override
        public void showError(String errorMsg, int errorCode, String apiOperateName) {
            events.add("error:" + errorCode);
        }
    };

    /** What earlier tests may leave in the SDK's singletons. */
    @Before
    public void resetSharedState() {
        // Tap times are reset first; otherwise the one-second repeat filter could drop this test's
        // first click.
        AccountCenterPagesTest.forgetLastTap();
        // Each test starts with no rule unless it sets one itself, as the charge test here does.
        com.obbedex.sdk.ft_auth.util.InfoUtil.getInstance().currentRule = null;
        // The auth message and the forced-auth flag go back to an empty message and false before
        // any dialog reads them.
        BJMGFSDKTools.getInstance().authMessage = "";
        BJMGFSDKTools.getInstance().isForceAuth = false;
        // Carrier data is cleared here as well as after each test, so the start state does not
        // depend on which test class ran before.
        BaseSdkTools.getInstance().saveEasyLoginData(null);
    }

    /** The carrier's data two tests keep would turn later tests' login pages into the one-click page. */
    @After
    public void dropCarrierData() {
        BaseSdkTools.getInstance().saveEasyLoginData(null);
    }

    /**
     * Registers name with password secret1 through the presenter and blocks until events holds
     * "3:2", the same entry AccountCenterPagesTest.openCenter waits on after registering.
     */
    private void register(String name) {
        new AccountPresenterImpl(activity, quiet).register(activity, name, "secret1");
        waitFor(() -> events.contains("3:2"));
    }

    /** Opens the full-screen page the activity was last asked to start. */
    private void openStarted() {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start,
        // and two pages started in a row need two calls.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        // setup() takes the activity from creation through resumed and visible, so its views exist
        // when the test looks them up.
        page = Robolectric.buildActivity(BJMGFActivity.class, intent).setup().get();
    }

    private Object current() {
        // Tests check the returned page object with instanceof after each navigation step.
        return page.getManager().getCurrentPage();
    }

    private String sms(String phone) {
        // Returns the digits captured from the SMS printed for phone; tests treat null as "not
        // sent yet" and poll it with waitFor.
        return printedCode("SMS to " + phone + ": code (\\d+)");
    }

    /**
     * Sets the text through ClearEditText.setEditText; the id must belong to a ClearEditText or
     * the cast throws.
     */
    private static void type(View root, int id, String text) {
        ((ClearEditText) root.findViewById(id)).setEditText(text);
    }

    private static void tap(View root, int id) {
        // The saved tap times are cleared before every click, because clicks in one test come
        // within a second of each other and the pages drop such a repeat.
        AccountCenterPagesTest.forgetLastTap();
        root.findViewById(id).performClick();
    }

    @Test
    public void findAccountsOnThisDeviceFillsTheLoginPage() {
        register("acct71");
        BJMGFSdk.getDefault().switchAccount(activity);
        LoginPagesTest.PageDialog login = new LoginPagesTest.PageDialog(activity,
                d -> new AccountLoginView(activity, d.getManagerForTest(), d)).open();
        // The forget link opens a login-problem dialog, and its forget-account entry starts the
        // find-account page as a new activity.
        login.findViewById(R.id.bjmgf_sdk_account_login_forgetTextViewId).performClick();
        latestDialog().findViewById(R.id.bjmgf_sdk_dialog_login_problem_forgetaccount).performClick();
        openStarted();
        RecyclerView list = page.findViewById(R.id.bjmgf_sdk_find_account_list);
        // Rows can only appear after the adapter is set, so the test waits for it before any
        // click.
        waitFor(() -> list.getAdapter() != null);
        // Pressing login with no row selected is refused with a toast and leaves the page open.
        page.findViewById(R.id.bjmgf_sdk_find_account_login).performClick();
        assertEquals("请先选择账号", ShadowToast.getTextOfLatestToast());
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out at 480 by 800 before getChildAt(0) can return the first row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View first = list.getChildAt(0);
        assertEquals("acct71", ((TextView) first.findViewById(R.id.acct_find_account_name)).getText().toString());
        // Selecting the row and pressing login finishes the page and writes the name into the
        // login dialog, which is still open beneath it.
        first.performClick();
        page.findViewById(R.id.bjmgf_sdk_find_account_login).performClick();
        assertTrue(page.isFinishing());
        assertEquals("acct71", ((ClearEditText) login.findViewById(R.id.bjmgf_sdk_account_login_nameEditTextId)).getEditText());
    }

    @Test
    public void forgotAccountLogsInByPhoneCode() {
        // The login dialog here is built around the find-password page; its forget link starts the
        // full-screen forgot-account page.
        LoginPagesTest.PageDialog find = new LoginPagesTest.PageDialog(activity,
                d -> new FindPwdCenterPage(activity, d.getManagerForTest(), d)).open();
        find.findViewById(R.id.bjmgf_sdk_account_login_forgetPasswordTextViewId).performClick();
        openStarted();
        page.findViewById(R.id.bjmgf_sdk_forgot_account_mobile).performClick();
        assertTrue(current() instanceof ForgotAccByPhoneLogin);
        View root = page.getWindow().getDecorView();
        type(root, R.id.bjmgf_sdk_new_phone_register_phone_number, "13700000072");
        tap(root, R.id.bjmgf_sdk_new_phone_register_send_msg_btn);
        waitFor(() -> sms("13700000072") != null);
        // Asking to log in before a code is typed is refused with a toast, and nothing is sent.
        tap(root, R.id.bjmgf_sdk_new_phone_register_page_login_in_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(root, R.id.bjmgf_sdk_new_phone_register_modify_code, sms("13700000072"));
        tap(root, R.id.bjmgf_sdk_new_phone_register_page_login_in_btn);
        // Success needs both the "3:13" event and the page finishing; the passport then carries
        // the phone used to log in.
        waitFor(() -> events.contains("3:13") && page.isFinishing());
        assertEquals("13700000072", BaseSdkTools.getInstance().getCurrentPassPort().getMobile());
    }

    @Test
    public void aSecondCodeSentByPhoneKeepsResendLockedForItsFullMinute() {
        LoginPagesTest.PageDialog find = new LoginPagesTest.PageDialog(activity,
                d -> new FindPwdCenterPage(activity, d.getManagerForTest(), d)).open();
        find.findViewById(R.id.bjmgf_sdk_account_login_forgetPasswordTextViewId).performClick();
        openStarted();
        page.findViewById(R.id.bjmgf_sdk_forgot_account_mobile).performClick();
        View root = page.getWindow().getDecorView();
        View send = root.findViewById(R.id.bjmgf_sdk_new_phone_register_send_msg_btn);
        type(root, R.id.bjmgf_sdk_new_phone_register_phone_number, "13700000074");
        tap(root, R.id.bjmgf_sdk_new_phone_register_send_msg_btn);
        // While its countdown runs the send button is disabled, so the wait covers both the
        // printed code and the lock.
        waitFor(() -> sms("13700000074") != null && !send.isEnabled());
        // Advancing the main looper by 30 seconds puts the first countdown halfway through its
        // minute.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        // a pass in the check dialog of error 14001 counts as a second code sent
        ((ForgotAccByPhoneLogin) current()).MobileVerifyCodeSuccess("");
        // The clock now stands 61 seconds after the first send but only 31 after the second. The
        // button is therefore still disabled only if the second send restarted the full minute.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertTrue(!send.isEnabled());
    }

    @Test
    public void foundAccountGoesOnToFindItsPasswordByEmail() {
        registerWithEmail("acct79", "acct79@mail.example");
        // Here the login-problem dialog is shown on its own, with null as its second argument, and
        // its forget-account entry still starts the find-account page.
        new LoginTipsDialog(activity, null).show();
        latestDialog().findViewById(R.id.bjmgf_sdk_dialog_login_problem_forgetaccount).performClick();
        openStarted();
        RecyclerView list = page.findViewById(R.id.bjmgf_sdk_find_account_list);
        waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        // Forget-password on the selected row brings up a tips dialog; its negative button leads
        // on to finding the password by e-mail for this e-mail-bound account.
        tap(page.getWindow().getDecorView(), R.id.bjmgf_sdk_find_account_forgetpwd);
        waitFor(() -> AccountCenterPagesTest.tipsDialog() != null);
        AccountCenterPagesTest.tipsDialog().findViewById(com.gf.p2ph5cncn.hwyad.hwy.R.id.ft_tipsdialog_negative).performClick();
        waitFor(() -> current() instanceof FindPwdByEmail);
    }

    @Test
    public void forgotAccountByEmailReachesTheNewPassword() {
        registerWithEmail("acct80", "acct80@mail.example");
        LoginPagesTest.PageDialog find = new LoginPagesTest.PageDialog(activity,
                d -> new FindPwdCenterPage(activity, d.getManagerForTest(), d)).open();
        find.findViewById(R.id.bjmgf_sdk_account_login_forgetPasswordTextViewId).performClick();
        openStarted();
        View root = page.getWindow().getDecorView();
        ArrayList<View> row = new ArrayList<>();
        // findViewsWithText collects the views under the e-mail row whose text contains 通过邮箱找回, so
        // exactly one match confirms the row's label.
        root.findViewById(R.id.bjmgf_sdk_forgot_account_email).findViewsWithText(row, "通过邮箱找回", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, row.size());
        tap(root, R.id.bjmgf_sdk_forgot_account_email);
        assertTrue(current() instanceof ForgotAccByEmail);
        type(root, R.id.bjmgf_sdk_float_account_manager_bindphone_editTextId, "acct80@mail.example");
        tap(root, R.id.bjmgf_sdk_account_manager_bindphone_nextId);
        // Next sends the code to the address; the code printed for that address is typed on the
        // check page, and its next button must reach the reset page.
        waitFor(() -> current() instanceof ForgotAccCheckEmailCode);
        type(root, R.id.bjmgf_sdk_new_phone_register_modify_code, printedCode("e-mail to acct80@mail.example: code (\\d+)"));
        tap(root, R.id.bjmgf_sdk_account_manager_bindemail_nextId);
        waitFor(() -> current() instanceof FindResetPwdView);
    }

    @Test
    public void bindPhoneDialogSendsTheCodeAndBinds() {
        register("acct73");
        BJMGFSdk.getDefault().openBindPhoneDialog(activity, false, 0);
        Dialog dialog = latestDialog();
        // A seven-digit number is refused with a format toast before any code is sent.
        type(dialog.getWindow().getDecorView(), R.id.bjmgf_sdk_new_phone_register_phone_number, "1370000");
        tap(dialog.getWindow().getDecorView(), R.id.bjmgf_sdk_new_phone_register_page_login_in_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(dialog.getWindow().getDecorView(), R.id.bjmgf_sdk_new_phone_register_phone_number, "13700000073");
        tap(dialog.getWindow().getDecorView(), R.id.bjmgf_sdk_new_phone_register_page_login_in_btn);
        // The test waits for both the printed code and the code input view, because the code goes
        // into a view the dialog shows after the send.
        waitFor(() -> sms("13700000073") != null && dialog.findViewById(R.id.bjmgf_sdk_get_verify_code_input) != null);
        ((VerifyCodeView) dialog.findViewById(R.id.bjmgf_sdk_get_verify_code_input)).setText(sms("13700000073"));
        // Setting the whole code into VerifyCodeView on the line above starts the bind without a
        // button press; the success toast is the only result awaited.
        waitFor(() -> "绑定成功，请重启游戏".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** With the carrier's number: the one-click page's first link opens the agreement, 其他手机号 the SMS bind page. */
    @Test
    public void bindPhoneDialogOneClickPageOpensTheAgreementAndTheSmsBind() {
        register("acct75");
        // With carrier data saved for the SIM, the bind dialog opens on the one-click page instead
        // of the SMS form.
        BaseSdkTools.getInstance().saveEasyLoginData(carrierData("13900000075"));
        BJMGFSdk.getDefault().openBindPhoneDialog(activity, false, 0);
        Dialog dialog = latestDialog();
        // The first ClickableSpan of the agreement text is invoked directly, as a tap on the link
        // would do, and the newest dialog must then be the agreement dialog.
        TextView agreement = dialog.findViewById(R.id.bjmgf_sdk_account_register_protocolTextViewId);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        assertTrue(latestDialog() instanceof ProtocolDialog);
        // The use-other link switches the same dialog to the SMS form, whose phone field must then
        // be shown.
        tap(dialog.getWindow().getDecorView(), R.id.bjmgf_sdk_easy_login_useother_login);
        assertTrue(dialog.findViewById(R.id.bjmgf_sdk_new_phone_register_phone_number).isShown());
    }

    /** With the carrier's number: 手机 opens the one-click page; its bind returns to the centre showing the phone. */
    @Test
    public void oneClickBindInTheAccountCentre() {
        register("acct76");
        BaseSdkTools.getInstance().saveEasyLoginData(carrierData("13900000076"));
        BJMGFSdk.getDefault().openAccountCenter(activity);
        openStarted();
        // The phone row reads 未绑定 once the centre has loaded the account's bindings, so the click
        // waits for that.
        waitFor(() -> "未绑定".equals(((TextView) page.findViewById(R.id.acct_center_phone)).getText().toString()));
        page.findViewById(R.id.acct_center_phone).performClick();
        assertTrue(current() instanceof EasyBindPhoneFullView);
        tap(page.getWindow().getDecorView(), R.id.bjmgf_sdk_account_manager_checkphone_completeId);
        // The centre must show the full number rather than the masked 139****0076 held in the
        // carrier data.
        waitFor(() -> current() instanceof AccountCenterView
                && "13900000076".equals(((TextView) page.findViewById(R.id.acct_center_phone)).getText().toString()));
    }

    /** What the carrier's pre-fetch keeps for this SIM: the masked number and a token its gateway issued. */
    private static EasyLoginData carrierData(String number) {
        EasyLoginData data = new EasyLoginData();
        // Keeps the first three and the last four characters: 13900000076 gives "139" + "****" +
        // substring(7) "0076". This assumes 11 digits; an input shorter than 7 characters throws.
        data.setNumber(number.substring(0, 3) + "****" + number.substring(7));
        // The token is issued for the unmasked number, not for the masked form stored above.
        data.setToken(CarrierGateway.issue(number));
        data.setSdkSupplier("1");
        return data;
    }

    @Test
    public void bindPhoneInTheAccountCentre() {
        register("acct74");
        BJMGFSdk.getDefault().openAccountCenter(activity);
        openStarted();
        waitFor(() -> "未绑定".equals(((TextView) page.findViewById(R.id.acct_center_phone)).getText().toString()));
        page.findViewById(R.id.acct_center_phone).performClick();
        assertTrue(current() instanceof BindPhoneNewView);
        View root = page.getWindow().getDecorView();
        type(root, R.id.bjmgf_sdk_float_account_manager_bindphone_editTextId, "13700000074");
        tap(root, R.id.bjmgf_sdk_check_phone_getVerifyCodeBtnId);
        waitFor(() -> sms("13700000074") != null);
        // Completing with an empty code field is refused with a toast before any request.
        tap(root, R.id.bjmgf_sdk_account_manager_checkphone_completeId);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(root, R.id.bjmgf_sdk_float_account_manager_checkphone_editTextId, sms("13700000074"));
        tap(root, R.id.bjmgf_sdk_account_manager_checkphone_completeId);
        // Only the 137 prefix is checked, so the test passes whether the centre shows the number
        // whole or masked.
        waitFor(() -> current() instanceof AccountCenterView
                && ((TextView) page.findViewById(R.id.acct_center_phone)).getText().toString().startsWith("137"));
    }

    @Test
    public void guestBindAccountPageChecksItsFieldsAndSendsNothing() {
        // A guest session comes from tryPlay, and the test waits for "3:3" before opening the
        // centre.
        new AccountPresenterImpl(activity, quiet).tryPlay(activity);
        waitFor(() -> events.contains("3:3"));
        BJMGFSdk.getDefault().openAccountCenter(activity);
        openStarted();
        waitFor(() -> "未绑定".equals(((TextView) page.findViewById(R.id.acct_center_phone)).getText().toString()));
        page.findViewById(R.id.acct_center_phone).performClick();
        // From the phone page, the bind-account link must open BindAccountFullView.
        page.findViewById(R.id.bjmgf_sdk_account_manager_checkphone_bindaccount).performClick();
        assertTrue(current() instanceof BindAccountFullView);
        View root = page.getWindow().getDecorView();
        // Completing with both fields empty shows a toast asking for them.
        tap(root, R.id.bjmgf_sdk_account_manager_bindidcard_completeId);
        assertEquals("请输入真实姓名和身份证号", ShadowToast.getTextOfLatestToast());
        type(root, R.id.bjmgf_sdk_float_account_manager_bindaccount_name, "acct75");
        type(root, R.id.bjmgf_sdk_float_account_manager_bindaccount_password, "secret1");
        // After the fields are filled, the page stays open and the passport's pp still ends with
        // @t; that is the test's check that no bind took place.
        tap(root, R.id.bjmgf_sdk_account_manager_bindidcard_completeId);
        assertTrue(current() instanceof BindAccountFullView);
        assertTrue(BaseSdkTools.getInstance().getCurrentPassPort().getPp().endsWith("@t"));
    }

    @Test
    public void realNameDialogRejectsAMalformedIdThenBinds() {
        register("acct76");
        BJMGFSdk.getDefault().openAuthDialog(activity, "0");
        Dialog dialog = latestDialog();
        View root = dialog.getWindow().getDecorView();
        type(root, R.id.bjmgf_sdk_account_try_user_modifypp_nameEditTextId, "张三");
        // A 13-character ID is refused with a format toast; the 18-character ID that follows is
        // accepted.
        type(root, R.id.bjmgf_sdk_account_try_user_modifypp_passwordEditTextId, "1101051949123");
        tap(root, R.id.bjmgf_sdk_bindidcard_completeId);
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        type(root, R.id.bjmgf_sdk_account_try_user_modifypp_passwordEditTextId, "11010519491231002X");
        tap(root, R.id.bjmgf_sdk_bindidcard_completeId);
        // The dialog closing marks a finished bind, after which the passport's auth type is "1".
        waitFor(() -> !dialog.isShowing());
        assertEquals("1", BaseSdkTools.getInstance().getCurrentPassPort().getAuthType());
    }

    @Test
    public void minorBoundFromTheAntiAddictionPromptGetsTheCloseableNotice() {
        register("acct81");
        // as HWYComponent.showAntiAddiction hands on the game's anti-addiction notice
        AuthApi.getInstance().showAntiAddictionDialog("未成年人每日限玩1小时", "2002", "1");
        View root = latestDialog().getWindow().getDecorView();
        type(root, R.id.bjmgf_sdk_account_try_user_modifypp_nameEditTextId, "张小明");
        type(root, R.id.bjmgf_sdk_account_try_user_modifypp_passwordEditTextId, "110101201501010011");
        tap(root, R.id.bjmgf_sdk_bindidcard_completeId);
        // Binding these details brings up a tips dialog, and its positive button leads to the
        // closeable notice.
        AccountCenterPagesTest.tipsDialog().findViewById(com.gf.p2ph5cncn.hwyad.hwy.R.id.ft_tipsdialog_positive).performClick();
        // The notice must carry the same message that was passed to showAntiAddictionDialog.
        waitFor(() -> latestDialog() instanceof DialogWithClose);
        assertEquals("未成年人每日限玩1小时",
                ((TextView) latestDialog().findViewById(R.id.bjmgf_sdk_young_warn_dialog_content)).getText().toString());
    }

    /** A charge that first asks for real-name goes on to the payment once the ID is bound (event 41). */
    @Test
    public void chargeHeldForRealNameGoesOnOnceTheIdIsBound() {
        register("acct82");
        // A rule is set before the charge so that rechargeProduct holds the payment for the ID
        // form.
        InfoUtil.getInstance().setCurrentRule(JSON.parseObject("{\"tryPay\":\"1\",\"nCTCWRule\":\"1\"}", RuleBeanForAuth.class));
        BJMGFSdk.getDefault().rechargeProduct(activity, "order-3", "p1", "礼包", 1, 6.0f, "s1", "r1");
        // A tips dialog may come before the ID form; if it does, its negative button is pressed so
        // latestDialog is the ID form afterwards.
        if (AccountCenterPagesTest.tipsDialog() != null) {
            AccountCenterPagesTest.tipsDialog().findViewById(com.gf.p2ph5cncn.hwyad.hwy.R.id.ft_tipsdialog_negative).performClick();
        }
        View root = latestDialog().getWindow().getDecorView();
        type(root, R.id.bjmgf_sdk_account_try_user_modifypp_nameEditTextId, "张三");
        type(root, R.id.bjmgf_sdk_account_try_user_modifypp_passwordEditTextId, "11010519491231002X");
        tap(root, R.id.bjmgf_sdk_bindidcard_completeId);
        // The charge has gone on once the event carrying this order's id, "20:order-3", appears.
        waitFor(() -> events.contains("20:order-3"));
        // The rule is also cleared by the @Before method, which covers a run that fails before
        // this line.
        InfoUtil.getInstance().setCurrentRule(null);
    }

    @Test
    public void pastedIdIsOfferedAndFillsTheGrid() {
        // The domain_json setting is stored before registering so the auth dialog opened later can
        // read it; the ID field is then looked up as the grid view.
        SpUtil.setStringValue(activity, "domain_json", "{\"real_show_grid\":\"1\"}");
        register("acct77");
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("id", "11010519491231002X"));
        BJMGFSdk.getDefault().openAuthDialog(activity, "0");
        VerifyEditView grid = latestDialog().findViewById(R.id.bjmgf_sdk_auth_view_input_id_card);
        // A long press on the grid reads the clipboard and offers its text in a paste dialog,
        // followed by a full-width question mark.
        grid.performLongClick();
        Dialog paste = latestDialog();
        assertEquals("11010519491231002X？",
                ((TextView) paste.findViewById(R.id.bjmgf_sdk_check_pasta_info_two)).getText().toString());
        // Confirming fills the grid with exactly the clipboard text, without the question mark.
        paste.findViewById(R.id.bjmgf_sdk_sure).performClick();
        assertEquals("11010519491231002X", grid.getInputText());
    }
}
