package com.zaltador.bjsdk_mainland_new.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.utils.SpUtil;
import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.impl.AccountPresenterImpl;
import com.zaltador.bjsdk_mainland_new.presenter.externalbiz.impl.ExternalBizPresenterImpl;
import com.zaltador.bjsdk_mainland_new.presenter.welfare.impl.WelfarePresenterImpl;
import com.zaltador.bjsdk_mainland_new.ui.IBaseView;
import com.zaltador.bjsdk_mainland_new.ui.activity.PasswordAppealsWebViewActivity;
import com.zaltador.bjsdk_mainland_new.ui.activity.WelfareWebViewActivity;
import com.zaltador.bjsdk_mainland_new.ui.view.account.PandoraPage;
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
 * Web pages and notices around the account: guardianship (B28) and identity (B29) pages from the
 * account centre, the password appeal page after full-screen find password (B15, B18), the Pandora
 * page (B39), telling the helper app of the login (B32), the welfare red dot and page (B30) and the
 * ad gift bag (B31).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountWebPagesTest extends SdkTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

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
        waitFor(() -> events.contains("3:2"));
    }

    private BJMGFActivity open(Class<?> page) {
        return start(BJMGFActivity.class, new Intent(activity, BJMGFActivity.class).putExtra("Page_Class_Name_Key", page.getName()));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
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
        AdGiftBagPageImpl.adGiftBagPage = null;
        AppInfoData.setGiftAdId("");
        AppInfoData.setProductId(null);
    }

    @Test
    public void guardianshipAndIdentityPagesLoadTheirUrls() {
        login("acct41");
        BJMGFSdk.getDefault().openAccountCenter(activity);
        BJMGFActivity center = start(BJMGFActivity.class, shadowOf(activity.getApplication()).getNextStartedActivity());
        center.findViewById(R.id.acct_center_guardian).performClick();
        String uid = BaseSdkTools.getInstance().getCurrentPassPort().getUid();
        String guardian = shadowOf((WebView) center.findViewById(R.id.bjmgf_sdk_grandshipwebview)).getLastLoadedUrl();
        assertEquals(BJMGFSDKTools.getInstance().getGuardinaUrl(center, 1), guardian);
        assertTrue(guardian, guardian.startsWith(server.getBaseUrl() + "/guardian") && guardian.contains(uid));
        center.getManager().previousPage();
        center.findViewById(R.id.acct_center_vip).performClick();
        assertEquals(BJMGFSDKTools.getInstance().getIdentityUrl(center, 1),
                shadowOf((WebView) center.findViewById(R.id.bjmgf_sdk_grandshipwebview)).getLastLoadedUrl());
    }

    @Test
    public void pandoraButtonTellsTheGame() {
        login("acct42");
        BJMGFActivity pandora = open(PandoraPage.class);
        pandora.findViewById(R.id.bjmgf_sdk_pandora_toutiaopayment).performClick();
        assertTrue(events.toString(), events.contains("68:"));
    }

    @Test
    public void helperAppIsToldOfTheLogin() {
        login("acct43");
        new ExternalBizPresenterImpl().notifyGameLoginToHwy(activity);
        String uid = BaseSdkTools.getInstance().getCurrentPassPort().getUid();
        waitFor(() -> uid.equals(printedCode("helper notified: uid (\\d+)")));
    }

    @Test
    public void welfareLightsTheDotAndOpensItsPage() {
        login("acct44");
        SpUtil.setStringValue(activity, "domain_json",
                "{\"benefit_domain\":\"" + server.getBaseUrl() + "\",\"benefit_game_ids\":\"1001\"}");
        new WelfarePresenterImpl().requestWelfareDetail(activity);
        waitFor(() -> BJMGFSdk.getDefault().getDockManager().getDock().getNotifyWelfare());
        String home = BJMGFSDKTools.getInstance().getHomeUrl();
        assertTrue(home, home.startsWith(server.getBaseUrl() + "/welfare"));
        WelfareWebViewActivity page = start(WelfareWebViewActivity.class,
                new Intent(activity, WelfareWebViewActivity.class).putExtra("url", home));
        assertEquals(home, shadowOf((WebView) page.findViewById(R.id.bjmgf_sdk_welfare_web_view)).getLastLoadedUrl());
    }

    @Test
    public void nothingBoundLeadsFromFullScreenFindPasswordToTheAppealPage() {
        login("acct45");
        SpUtil.setStringValue(activity, "domain_json", "{\"custom_url\":\"" + server.getBaseUrl() + "/appeal\"}");
        BJMGFActivity find = open(com.zaltador.bjsdk_mainland_new.ui.view.account.findpwdfullscreen.FindPwdCenterViewFullScreen.class);
        ((com.jalvivel.foundation.widget.ClearEditText) find.findViewById(R.id.bjmgf_sdk_float_account_manager_bindphone_editTextId)).setEditText("acct45");
        find.findViewById(R.id.bjmgf_sdk_account_manager_bindphone_nextId).performClick();
        waitFor(() -> AccountCenterPagesTest.tipsDialog() != null);
        AccountCenterPagesTest.tipsDialog().findViewById(com.gf.p2ph5cncn.hwyad.hwy.R.id.ft_tipsdialog_negative).performClick();
        Intent appeal = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("pwd", appeal.getStringExtra("type"));
        PasswordAppealsWebViewActivity page = start(PasswordAppealsWebViewActivity.class, appeal);
        String url = shadowOf((WebView) page.findViewById(R.id.bjmgf_sdk_user_service_web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/appeal?type=pwd&deviceid="));
    }

    @Test
    public void adGiftBagFetchesTheAdOfThisProduct() {
        AppInfoData.setProductId("1001"); // as initSdk takes it from the game's InitParams
        SpUtil.setStringValue(activity, "domain_json",
                "{\"ad_product_id\":\"1000,1001\",\"ad_product_url\":\"" + server.getBaseUrl() + "/ad/\"}");
        AdGiftBagPageImpl.getInstance().createDialog(activity);
        android.app.Dialog progress = latestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> "ad_1001".equals(AppInfoData.getGiftAdId()));
        assertFalse(progress.isShowing());
    }
}
