/*
 * Robolectric tests that call BJMGFSdk's public entry points the way a game would. Outcomes are
 * checked through dialogs, started intents, toasts, the current passport and the events list from
 * SdkTestBase. register() creates and logs in an account, waits for "3:2" and returns the current
 * passport, whose token and uid the share-login tests reuse. Dialogs are reached with
 * latestDialog() and pressed through their own buttons. Delayed steps are moved along with
 * ShadowLooper and ShadowSystemClock. The tests that change the update-check flag, the real-name
 * rule or the network state put them back before finishing.
 */
package com.zaltador.bjsdk_mainland_new.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.sdk.ft_auth.bean.RuleBeanForAuth;
import com.obbedex.sdk.ft_auth.util.InfoUtil;
import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.tools.GameHelperTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountCenterPresenterImpl;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.view.account.impl.AccountCenterView;
import com.zaltador.bjsdk_mainland_new.widget.dialog.ProtocolDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * BJMGFSdk as the game drives it: init, network check, logout, protocol,
 * guest upgrade, share login, switch account, recharge through the real-name rules, and the
 * game's results outliving the SDK's own page activities.
 */
@RunWith(RobolectricTestRunner.class)
public class BJMGFSdkTest extends SdkTestBase {

    /**
     * Adds each error as "error:code:message" to events, so server errors land in the same list
     * the waits search.
     */
    private final IBaseView quiet = new IBaseView() {
        @Override
        public void showSuccess() {
        }

        @Override
        public void showError(String errorMsg, int errorCode, String apiOperateName) {
            events.add("error:" + errorCode + ":" + errorMsg);
        }
    };

    private PassPort register(String name) {
        new AccountPresenterImpl(activity, quiet).register(activity, name, "secret1");
        waitFor(() -> events.contains("3:2"));
        // Returns the passport logged in by the register call; its token and uid feed the share
        // intents below.
        return BaseSdkTools.getInstance().getCurrentPassPort();
    }

    @Test
    public void initOffersAForcedUpdateOrQuits() {
        // The test server reports version 2000, shown as "2.0", with this APK address. Init with
        // the update check on is then expected to show the update dialog.
        server.setLatestVersion(2000, "2.0", "http://127.0.0.1/game.apk");
        BJMGFSdk.getDefault().setIsOpenAppCheckUpdate(true);
        BJMGFSdk.getDefault().interruptInit(activity, BJMGFSdk.getDefault().getInitParams());
        Dialog dialog = latestDialog();
        // The update button starts out GONE. The wait after it polls until the dialog text
        // mentions "2.0".
        assertEquals(View.GONE, dialog.findViewById(R.id.bjmgf_sdk_init_update).getVisibility());
        waitFor(() -> ((TextView) dialog.findViewById(R.id.bjmgf_sdk_init_text)).getText().toString().contains("2.0"));
        dialog.findViewById(R.id.bjmgf_sdk_init_update).performClick();
        android.content.Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The update click starts a chooser, and the wrapped EXTRA_INTENT carries the APK address
        // as its data.
        assertEquals("http://127.0.0.1/game.apk", ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getDataString());
        dialog.findViewById(R.id.bjmgf_sdk_init_quit).performClick();
        waitFor(() -> events.contains("5:null"));
        // Turns the update check back off so later inits are not affected by this test.
        BJMGFSdk.getDefault().setIsOpenAppCheckUpdate(false);
    }

    @Test
    public void offlineInitOpensTheNetworkCheckUntilConnected() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network info is kept so it can be restored once the offline part is checked.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Cleared so the later wait for "15:null" can only match an event from this init.
        events.clear();
        BJMGFSdk.getDefault().interruptInit(activity, BJMGFSdk.getDefault().getInitParams());
        Dialog check = latestDialog();
        check.findViewById(R.id.bjmgf_sdk_network_retry).performClick();
        // With no active network, retry shows this toast and leaves the check dialog open.
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isShowing());
        shadowOf(cm).setActiveNetworkInfo(online);
        check.findViewById(R.id.bjmgf_sdk_network_retry).performClick();
        // Once the network is back, the same retry closes the dialog and init goes on to add
        // "15:null".
        assertFalse(check.isShowing());
        waitFor(() -> events.contains("15:null"));
    }

    @Test
    public void logoutAsksBeforeTellingTheGameToExit() {
        BJMGFSdk.getDefault().logoutSDK(activity);
        // The first logout dialog is cancelled, and only the second one is confirmed.
        latestDialog().findViewById(R.id.bjmgf_sdk_logout_cancel).performClick();
        BJMGFSdk.getDefault().logoutSDK(activity);
        latestDialog().findViewById(R.id.bjmgf_sdk_logout_sure).performClick();
        waitFor(() -> events.contains("5:null"));
        // Exactly one "5:null" shows that the cancelled dialog added none.
        assertEquals(1, events.stream().filter("5:null"::equals).count());
    }

    @Test
    public void protocolPageLoadsTheGivenAddress() {
        ProtocolDialog dialog = new ProtocolDialog(activity, "http://127.0.0.1/agreement");
        dialog.show();
        WebView web = dialog.findViewById(R.id.bjmgf_sdk_protocol_webview);
        assertEquals("http://127.0.0.1/agreement", shadowOf(web).getLastLoadedUrl());
        dialog.findViewById(R.id.bjmgf_sdk_protocol_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void guestUpgradesByBindingAPhone() {
        // tryPlay logs in a guest. openTouristChangeView then opens the upgrade dialog, whose
        // later button is expected to be GONE.
        new AccountPresenterImpl(activity, quiet).tryPlay(activity);
        waitFor(() -> events.contains("3:3"));
        BJMGFSdk.getDefault().openTouristChangeView(activity, "1");
        Dialog dialog = latestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.bjmgf_sdk_try_change_later).getVisibility());
        ((EditText) dialog.findViewById(R.id.bjmgf_sdk_try_change_phone)).setText("123");
        dialog.findViewById(R.id.bjmgf_sdk_try_change_get_code).performClick();
        // "123" is not accepted as a phone number. printedCode returns null because no SMS code
        // was printed for it.
        assertNull(printedCode("SMS to 123: code (\\d+)"));
        ((EditText) dialog.findViewById(R.id.bjmgf_sdk_try_change_phone)).setText("13812345678");
        dialog.findViewById(R.id.bjmgf_sdk_try_change_get_code).performClick();
        // The code printed for the valid number is typed in before confirming, and after "42:17"
        // the passport carries that mobile.
        waitFor(() -> printedCode("SMS to 13812345678: code (\\d+)") != null);
        ((EditText) dialog.findViewById(R.id.bjmgf_sdk_try_change_code)).setText(printedCode("SMS to 13812345678: code (\\d+)"));
        dialog.findViewById(R.id.bjmgf_sdk_try_change_sure).performClick();
        waitFor(() -> events.contains("42:17"));
        assertEquals("13812345678", BaseSdkTools.getInstance().getCurrentPassPort().getMobile());
    }

    @Test
    public void shareLoginFromAnotherAppSwapsItsToken() {
        PassPort shared = register("player21");
        // Clearing the passport and the online flag makes the SDK see no logged-in user, so login
        // opens its page and the share intent arrives as if from another app.
        BaseSdkTools.getInstance().setCurrentPassPort(null);
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = false;
        BJMGFSdk.getDefault().login(activity);
        Intent intent = new Intent().putExtra("token", shared.getToken()).putExtra("pp", "player21")
                .putExtra("uid", shared.getUid()).putExtra("serverId", "s1").putExtra("roleId", "r1");
        // Share login ignores a second try within its double-tap window and while an SDK screen is open.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1));
        com.zaltador.bjsdk_mainland_new.app.tools.ActivityManagerTools.getInstance()
                .closeActivityContainsSpecify(new String[]{"com.jalvivel"});
        // The share intent carries the registered account's token, pp and uid, plus serverId s1
        // and roleId r1.
        BJMGFSdk.getDefault().onNewIntent(intent);
        waitFor(() -> events.stream().anyMatch(e -> e.startsWith("29:")));
        assertEquals("player21", BaseSdkTools.getInstance().getCurrentPassPort().getPp());
    }

    /** A shared token the server refuses is swapped once; the next login falls back to the login page. */
    @Test
    public void refusedShareTokenFallsBackToTheLoginPage() {
        // GameHelperTools reads this share intent, whose token t-other the test expects the server
        // to refuse, from the activity before login starts.
        activity.setIntent(new Intent().putExtra("token", "t-other").putExtra("pp", "other").putExtra("uid", "10000099"));
        GameHelperTools.getInstance().getIntent(activity);
        BJMGFSdk.getDefault().login(activity);
        // One second of main-looper time lets login's delayed step use the shared token.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        waitFor(() -> events.contains("7:null"));
        // Cleared so the second login can be checked for adding no "7:null".
        events.clear();
        BJMGFSdk.getDefault().login(activity);
        // 2100 ms covers the init page's two one-second steps, after which the phone registration
        // field of the login page is expected to be shown.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertTrue(latestDialog().isShowing());
        assertTrue(latestDialog().findViewById(R.id.bjmgf_sdk_new_phone_register_phone_number).isShown());
        assertFalse(events.contains("7:null"));
    }

    /** Another account's token the server accepts ends the waiting page and hands the game what came with it. */
    @Test
    public void acceptedShareTokenEndsTheWaitingPage() {
        // player25 supplies the shared token, and player26 is then the logged-in account, so the
        // share is another account's.
        PassPort shared = register("player25");
        events.clear();
        register("player26");
        // past the double-tap window of any earlier test's share login
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(1));
        com.zaltador.bjsdk_mainland_new.app.tools.ActivityManagerTools.getInstance()
                .closeActivityContainsSpecify(new String[]{"com.jalvivel"});
        BJMGFSdk.getDefault().onNewIntent(new Intent().putExtra("token", shared.getToken()).putExtra("pp", "player25")
                .putExtra("uid", shared.getUid()).putExtra("serverId", "s1").putExtra("roleId", "r1"));
        // The share intent brings up a tips dialog, and its negative button is pressed before
        // login is called.
        latestDialog().findViewById(R.id.ft_tipsdialog_negative).performClick();
        BJMGFSdk.getDefault().login(activity);
        Dialog waiting = latestDialog();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The game event carries the serverId and roleId from the share intent as JSON:
        // {"roleId":"r1","serverId":"s1"}.
        waitFor(() -> events.contains("29:{\"roleId\":\"r1\",\"serverId\":\"s1\"}"));
        assertFalse(waiting.isShowing());
        assertEquals("player25", BaseSdkTools.getInstance().getCurrentPassPort().getPp());
    }

    /** An SDK page activity opened and closed leaves the dock and the game hearing the login results. */
    @Test
    public void closingAnSdkPageKeepsResultsReachingTheGame() {
        register("player23");
        // Builds BJMGFActivity showing the account centre page, then destroys it at once.
        Robolectric.buildActivity(BJMGFActivity.class, new Intent(activity, BJMGFActivity.class)
                .putExtra("Page_Class_Name_Key", AccountCenterView.class.getName())).setup().destroy();
        // After that page is destroyed the dock is still there, and a fresh login still adds
        // "3:1".
        assertNotNull(BJMGFSdk.getDefault().getDockManager().getDock());
        new AccountPresenterImpl(activity, quiet).login(activity, "player23", "secret1");
        waitFor(() -> events.contains("3:1"));
    }

    @Test
    public void rechargeOfAnAccountInReviewAsksTheAccountServerFirst() {
        register("player24");
        new AccountCenterPresenterImpl(activity, quiet).bindIDCard("张三", "11010519491231002X");
        waitFor(() -> "1".equals(BaseSdkTools.getInstance().getCurrentPassPort().getAuthState()));
        // After the ID card bind sets authState "1", it is put back to "0" locally, and the rule
        // with nCTCWRule "1" is installed for the recharge.
        BaseSdkTools.getInstance().getCurrentPassPort().setAuthState("0");
        InfoUtil.getInstance().setCurrentRule(JSON.parseObject("{\"nCTCWRule\":\"1\"}", RuleBeanForAuth.class));
        BJMGFSdk.getDefault().rechargeProduct(activity, "order-2", "p1", "礼包", 1, 6.0f, "s1", "r1");
        waitFor(() -> events.contains("20:order-2"));
        // The rule is cleared so later recharges are not held by it.
        InfoUtil.getInstance().setCurrentRule(null);
        // The final check expects authState "1" again after the recharge event "20:order-2".
        assertEquals("1", BaseSdkTools.getInstance().getCurrentPassPort().getAuthState());
    }

    @Test
    public void switchAccountLogsOutAndRechargeIsNotPaid() {
        register("player22");
        // After login the dock is showing. switchAccount should hide it, clear the passport and
        // the online flag, and add "4:".
        assertTrue(BJMGFSdk.getDefault().getDockManager().getDock().isShowing());
        BJMGFSdk.getDefault().rechargeProduct(activity, "order-1", "p1", "礼包", 1, 6.0f, "s1", "r1");
        waitFor(() -> events.contains("20:order-1"));
        // chargeInfo still holds the last recharge's product name after its event.
        assertEquals("礼包", BJMGFSdk.getDefault().chargeInfo.getProductName());
        BJMGFSdk.getDefault().switchAccount(activity);
        // Checked without waiting, so "4:" must be added during the switchAccount call itself.
        assertTrue(events.contains("4:"));
        assertNull(BaseSdkTools.getInstance().getCurrentPassPort());
        assertFalse(BaseSdkTools.getInstance().isCurrUserStatusOnLine);
        assertFalse(BJMGFSdk.getDefault().getDockManager().getDock().isShowing());
    }
}
