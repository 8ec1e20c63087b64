/*
 * Exercises the account centre and the pages reached from it under Robolectric. openCenter
 * registers an account, asks BJMGFSdk to open the centre and builds the BJMGFActivity from the
 * started intent. text, type and page then read and change that activity's views and ask its
 * manager which page is showing. E-mail codes are read back from printed output, and presenter
 * errors go into the shared events list. The static helpers forgetLastTap and tipsDialog are also
 * used by the other account test classes.
 */
package com.zaltador.bjsdk_mainland_new.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.widget.ClearEditText;
import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindidcard.BindIDCard;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindidcard.ShowIDInfo;
import com.zaltador.bjsdk_mainland_new.ui.view.account.bindmail.impl.BindEmailView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.AccountCenterView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.SetPasswordView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The account centre as BJMGFSdk.openAccountCenter opens it, and the pages it leads to
 * against the account-server stand-in: bind email, real name, set password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterPagesTest extends SdkTestBase {

    /**
     * The centre activity, replaced when a test reopens the centre after the first instance has
     * finished.
     */
    private BJMGFActivity center;

    /**
     * Records each presenter error as "error:<code>" in events; success is ignored.
     */
    private final IBaseView view = new IBaseView() {
        @Override
        public void showSuccess() {
        }

        @Override
        public void showError(String errorMsg, int errorCode, String apiOperateName) {
            events.add("error:" + errorCode);
        }
    };

    /** Registers and logs in a named account, then opens the account centre as the game does. */
    private void openCenter(String name) {
        new AccountPresenterImpl(activity, view).register(activity, name, "secret1");
        waitFor(() -> events.contains("3:2"));
        BJMGFSdk.getDefault().openAccountCenter(activity);
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        center = Robolectric.buildActivity(BJMGFActivity.class, intent).setup().get();
        // The phone row showing 未绑定 signals that the centre has loaded the new account; only then
        // is the account label compared with name.
        waitFor(() -> text(R.id.acct_center_phone).equals("未绑定"));
        assertEquals(name, text(R.id.acct_center_account));
    }

    private String text(int id) {
        // Throws ClassCastException if id is not a TextView, and fails on null if the current
        // layout does not contain it.
        return ((TextView) center.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((ClearEditText) center.findViewById(id)).setEditText(text);
    }

    private Object page() {
        return center.getManager().getCurrentPage();
    }

    /** Leaves no tap time (and no game-API presenter) behind for the next test. */
    @After
    public void forgetState() {
        // The real-name test sets currentRule, so clearing it here keeps it out of the next test.
        forgetLastTap();
        com.obbedex.sdk.ft_auth.util.InfoUtil.getInstance().currentRule = null;
    }

    /** The guardianship and VIP pages show the centre's title bar alone; its 返回 leads back to the one centre. */
    @Test
    public void guardianshipAndVipPagesShowOneTitleBarAndGoBack() {
        openCenter("acct04");
        // Both entries are checked in turn against the same centre, so the second pass also shows
        // that the first back press left the centre in place.
        for (int entry : new int[]{R.id.acct_center_guardian, R.id.acct_center_vip}) {
            center.findViewById(entry).performClick();
            // The page's own back bar stays hidden, and only the activity's back button is
            // clicked.
            assertFalse(center.findViewById(R.id.ft_foundation_sdk_float_account_manager_backLlId).isShown());
            center.findViewById(R.id.bjmgf_sdk_activity_back).performClick();
            assertTrue(page() instanceof AccountCenterView);
            // No previous page means back returned to the existing centre rather than stacking a
            // second one.
            assertNull(center.getManager().getPreviousPage());
        }
    }

    @Test
    public void bindEmailFromTheAccountCentre() {
        openCenter("acct02");
        center.findViewById(R.id.acct_center_email).performClick();
        assertTrue(page() instanceof BindEmailView);
        // a@b is refused with a format toast before any code is sent.
        type(R.id.bjmgf_sdk_float_account_manager_bindemail_editTextId_email, "a@b");
        center.findViewById(R.id.bjmgf_sdk_float_account_manager_bindemail_getId).performClick();
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        type(R.id.bjmgf_sdk_float_account_manager_bindemail_editTextId_email, "acct02@mail.example");
        center.findViewById(R.id.bjmgf_sdk_float_account_manager_bindemail_getId).performClick();
        // The code is polled from printed output until the send has gone through, then typed in
        // from the same match.
        waitFor(() -> printedCode("e-mail to acct02@mail.example: code (\\d+)") != null);
        type(R.id.bjmgf_sdk_float_account_manager_bindemail_editTextId_checkcode, printedCode("e-mail to acct02@mail.example: code (\\d+)"));
        center.findViewById(R.id.bjmgf_sdk_float_account_manager_bindemail_ok).performClick();
        // The bind has succeeded when the manager is back on the centre and the e-mail row shows
        // the address.
        waitFor(() -> page() instanceof AccountCenterView && text(R.id.acct_center_email).equals("acct02@mail.example"));
    }

    @Test
    public void realNameRejectsAMalformedIdThenBindsAndShowsIt() {
        openCenter("acct03");
        center.findViewById(R.id.acct_center_idcard).performClick();
        assertTrue(page() instanceof BindIDCard);
        // Tap times are reset before each click on complete, since the clicks follow each other
        // within a second and a repeat would be dropped.
        forgetLastTap();
        type(R.id.bjmgf_sdk_float_account_manager_bindidcard_name, "张三");
        // A 13-character number, refused by the toast below before any request.
        type(R.id.bjmgf_sdk_float_account_manager_bindidcard_number, "1101051949123");
        center.findViewById(R.id.bjmgf_sdk_account_manager_bindidcard_completeId).performClick();
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        type(R.id.bjmgf_sdk_float_account_manager_bindidcard_number, "11010519491231002X");
        // The game's initSdk hands over the rule with the server's time.
        com.obbedex.sdk.ft_auth.util.InfoUtil.getInstance().currentRule = bjm.fastjson.JSON.parseObject(
                "{\"time\":\"" + System.currentTimeMillis() + "\"}", com.obbedex.sdk.ft_auth.bean.RuleBeanForAuth.class);
        forgetLastTap();
        center.findViewById(R.id.bjmgf_sdk_account_manager_bindidcard_completeId).performClick();
        // After the bind the centre activity finishes, and the passport's auth type becomes "1".
        waitFor(() -> center.isFinishing());
        assertEquals("1", BaseSdkTools.getInstance().getCurrentPassPort().getAuthType());

        // The centre shows the bound ID and opens it on the ID-info page.
        BJMGFSdk.getDefault().openAccountCenter(activity);
        // A finished activity cannot be reused, so a new centre is built from the next started
        // intent.
        center = Robolectric.buildActivity(BJMGFActivity.class,
                shadowOf(activity.getApplication()).getNextStartedActivity()).setup().get();
        // The ID row shows the bound number, checked by its 110 prefix.
        waitFor(() -> text(R.id.acct_center_idcard).startsWith("110"));
        center.findViewById(R.id.acct_center_idcard).performClick();
        assertTrue(page() instanceof ShowIDInfo);
    }

    /**
     * The pages drop a second tap within a second of the last one (kept in statics, across tests
     * whose clocks restart): put the last tap a minute before the clock starts.
     */
    static void forgetLastTap() {
        try {
            // Both names are static long fields on Utility, and each is set to -60000. A tap at
            // clock 0 then comes 60000 ms after the recorded last tap, well past the one-second
            // limit.
            for (String name : new String[]{"lastClickTime", "lastShortClickTime"}) {
                java.lang.reflect.Field f = com.zaltador.bjsdk_mainland_new.utils.Utility.class.getDeclaredField(name);
                // setAccessible lets the fields be written whatever their declared access.
                f.setAccessible(true);
                f.setLong(null, -60000L);
            }
        } catch (ReflectiveOperationException e) {
            // A missing field, such as after a rename, fails the test at once instead of letting
            // taps be dropped without notice.
            throw new AssertionError(e);
        }
    }

    /** The tips dialog TipsDialogUtil shows last (progress dialogs may come after it). */
    static android.app.Dialog tipsDialog() {
        // ShadowDialog lists every dialog shown so far, oldest first, so the loop walks back from
        // the newest.
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // A dialog counts only while it is showing and has the tips dialog's positive button,
            // which skips progress dialogs shown after it.
            if (shown.get(i).isShowing() && shown.get(i).findViewById(com.gf.p2ph5cncn.hwyad.hwy.R.id.ft_tipsdialog_positive) != null) {
                return shown.get(i);
            }
        }
        // Null when no tips dialog is showing; callers poll this with waitFor.
        return null;
    }
}
