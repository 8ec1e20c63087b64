/*
 * Robolectric tests that drive the SDK's account web pages through their own buttons and check
 * what each WebView loads against the test server's base URL. login() registers a fresh account
 * with AccountPresenterImpl and waits for the event "3:2". center() then opens the account centre
 * and builds the BJMGFActivity it asked to start. Every activity built through start() is recorded
 * in opened, so closePages() can tear each one down after the test. closePages() also resets the
 * static gift-bag, product and tap state the tests change.
 */
package com.zaltador.bjsdk_mainland_new.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.utils.SpUtil;
import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.activity.PasswordAppealsWebViewActivity;
import com.zaltador.bjsdk_mainland_new.ui.activity.WelfareWebViewActivity;
import com.zaltador.bjsdk_mainland_new.ui.view.giftbag.impl.AdGiftBagPageImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Web pages and notices around the account: guardianship, identity, full-screen find
 * password with its password appeal page and the Pandora page from the account
 * centre; after a login the helper app is told and the dock's welfare entry lights and opens
 * its page; the ad gift bag of the game's product shows at init.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountWebPagesTest extends SdkTestBase {

    /**
     * Controllers of the activities built by start(), kept in build order so closePages() can take
     * each through pause, stop and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * The presenter needs a view, but these tests observe outcomes through events and the current
     * passport, so both callbacks do nothing.
     */
    private final IBaseView view = new IBaseView() {
        @Override
        public void showSuccess() {
        }

        @Override
        public void showError(String errorMsg, int errorCode, String apiOperateName) {
        }
    };

    private void login(String name) {
        new AccountPresenterImpl(activity, view).register(activity, name, "secret1");
        // Polls until the events list holds "3:2". Callers can then read getCurrentPassPort()
        // right after login() returns, as the uid lookups below do.
        waitFor(() -> events.contains("3:2"));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and visible, so the page's views exist and their
        // click handlers are wired before the test touches them.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Closes the pages opened here: a live page stays on the EventBus, and the Pandora page's
     * timer thread keeps posting heart animations whose frames move the next test's clock on
     * (firing, say, the login screen's delayed auto-login). No tap time is left behind either.
     */
    @After
    public void closePages() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        AccountCenterPagesTest.forgetLastTap();
        // Clearing these statics keeps the init test's gift page, gift map and product id from
        // reaching later tests.
        AdGiftBagPageImpl.adGiftBagPage = null;
        BJMGFSDKTools.getInstance().giftMap = null;
        // With the gift ad id emptied, the wait for "ad_1001" can only pass on a value set during
        // that test.
        AppInfoData.setGiftAdId("");
        AppInfoData.setProductId(null);
    }

    /** The player logs in and opens the account centre. */
    private BJMGFActivity center(String name) {
        login(name);
        BJMGFSdk.getDefault().openAccountCenter(activity);
        // openAccountCenter only records a start intent on the application, and Robolectric does
        // not launch it. The intent is fetched here and the activity is built from it.
        return start(BJMGFActivity.class, shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void guardianshipAndIdentityPagesLoadTheirUrls() {
        BJMGFActivity center = center("acct41");
        // The guardian entry loads its page into the grandship WebView, whose last loaded URL is
        // read right after the click.
        center.findViewById(R.id.acct_center_guardian).performClick();
        String uid = BaseSdkTools.getInstance().getCurrentPassPort().getUid();
        String guardian = shadowOf((WebView) center.findViewById(R.id.bjmgf_sdk_grandshipwebview)).getLastLoadedUrl();
        // Checks the exact URL from getGuardinaUrl(center, 1) and also its shape: it must sit
        // under the test server's /guardian path and contain the logged-in uid.
        assertEquals(BJMGFSDKTools.getInstance().getGuardinaUrl(center, 1), guardian);
        assertTrue(guardian, guardian.startsWith(server.getBaseUrl() + "/guardian") && guardian.contains(uid));
        // Back returns to the account centre so the identity entry can be clicked. That page uses
        // the same WebView id, so getLastLoadedUrl now reports the identity URL.
        center.findViewById(R.id.bjmgf_sdk_activity_back).performClick();
        center.findViewById(R.id.acct_center_vip).performClick();
        assertEquals(BJMGFSDKTools.getInstance().getIdentityUrl(center, 1),
                shadowOf((WebView) center.findViewById(R.id.bjmgf_sdk_grandshipwebview)).getLastLoadedUrl());
    }

    @Test
    public void pandoraButtonTellsTheGame() {
        BJMGFActivity center = center("acct42");
        center.findViewById(R.id.acct_center_pandora).performClick();
        center.findViewById(R.id.bjmgf_sdk_pandora_toutiaopayment).performClick();
        // Looks for the exact entry "68:". The whole list is the failure message, so a miss shows
        // what did arrive.
        assertTrue(events.toString(), events.contains("68:"));
    }

    @Test
    public void helperAppIsToldOfTheLogin() {
        login("acct43");
        String uid = BaseSdkTools.getInstance().getCurrentPassPort().getUid();
        // printedCode yields the first group of the pattern in the printed output, or null if
        // nothing matches. The wait ends once the printed uid equals the passport's uid.
        waitFor(() -> uid.equals(printedCode("helper notified: uid (\\d+)")));
    }

    @Test
    public void welfareLightsTheDotAndOpensItsPage() {
        // domain_json is saved before login, so the login's welfare handling sees benefit_domain
        // on the test server and game id 1001.
        SpUtil.setStringValue(activity, "domain_json",
                "{\"benefit_domain\":\"" + server.getBaseUrl() + "\",\"benefit_game_ids\":\"1001\"}");
        login("acct44");
        // The welfare flag is awaited before getHomeUrl is read, and the URL is expected under the
        // server's /welfare path.
        waitFor(() -> BJMGFSdk.getDefault().getDockManager().getDock().getNotifyWelfare());
        String home = BJMGFSDKTools.getInstance().getHomeUrl();
        assertTrue(home, home.startsWith(server.getBaseUrl() + "/welfare"));
        // Clicking the "HWY" entry opens the dock's drawer, so the "福利" entry becomes shown. Its
        // selected state is what the test takes as the lit dot.
        dockEntry("HWY").performClick();
        View welfare = dockEntry("福利");
        assertTrue(welfare.isShown() && welfare.isSelected());
        welfare.performClick();
        // The welfare click starts its page from the game activity, so the intent is read from
        // shadowOf(activity) rather than from the application.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(home, opened.getStringExtra("url"));
        WelfareWebViewActivity page = start(WelfareWebViewActivity.class, opened);
        assertEquals(home, shadowOf((WebView) page.findViewById(R.id.bjmgf_sdk_welfare_web_view)).getLastLoadedUrl());
        assertFalse("retry shows only with the error", page.findViewById(R.id.bjmgf_sdk_web_view_load_error_btn).isShown());
    }

    @Test
    public void nothingBoundLeadsFromFullScreenFindPasswordToTheAppealPage() {
        BJMGFActivity find = center("acct45");
        // custom_url is saved after the account centre is open but before find password is
        // clicked, so the appeal address built later points at the test server's /appeal.
        SpUtil.setStringValue(activity, "domain_json", "{\"custom_url\":\"" + server.getBaseUrl() + "/appeal\"}");
        find.findViewById(R.id.acct_center_findpwd).performClick();
        ((com.jalvivel.foundation.widget.ClearEditText) find.findViewById(R.id.bjmgf_sdk_float_account_manager_bindphone_editTextId)).setEditText("acct45");
        // Submits the account name. The test then waits for a tips dialog and presses its negative
        // button to reach the appeal page.
        find.findViewById(R.id.bjmgf_sdk_account_manager_bindphone_nextId).performClick();
        waitFor(() -> AccountCenterPagesTest.tipsDialog() != null);
        AccountCenterPagesTest.tipsDialog().findViewById(com.gf.p2ph5cncn.hwyad.hwy.R.id.ft_tipsdialog_negative).performClick();
        Intent appeal = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The "pwd" type extra reappears as the query parameter in the loaded URL:
        // base/appeal?type=pwd&deviceid=… .
        assertEquals("pwd", appeal.getStringExtra("type"));
        PasswordAppealsWebViewActivity page = start(PasswordAppealsWebViewActivity.class, appeal);
        String url = shadowOf((WebView) page.findViewById(R.id.bjmgf_sdk_user_service_web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/appeal?type=pwd&deviceid="));
        assertFalse("retry shows only with the error", page.findViewById(R.id.bjmgf_sdk_web_view_load_error_btn).isShown());
    }

    @Test
    public void adGiftBagOfThisProductShowsAtInit() {
        // ad_product_id lists 1000 and 1001. With the init product id set to 1001 below, the test
        // expects the gift ad id "ad_1001" and a gift dialog with its image view.
        SpUtil.setStringValue(activity, "domain_json",
                "{\"ad_product_id\":\"1000,1001\",\"ad_product_url\":\"" + server.getBaseUrl() + "/ad/\"}");
        BJMGFSdk.getDefault().getInitParams().setProductId("1001");
        // interruptInit runs init again with the changed params, so the ad gift bag check sees
        // product 1001.
        BJMGFSdk.getDefault().interruptInit(activity, BJMGFSdk.getDefault().getInitParams());
        waitFor(() -> "ad_1001".equals(AppInfoData.getGiftAdId()));
        android.app.Dialog gift = latestDialog();
        assertTrue(gift.isShowing() && gift.findViewById(R.id.bjmgf_sdk_ad_iamge_content) != null);
    }

    /** An entry of the dock (the ball, or one of its drawer) by the words it shows. */
    private View dockEntry(String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the given words, ignoring case,
        // under the activity's content view.
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws when nothing matched, so a missing entry fails the test here.
        return found.get(0);
    }
}
