package com.dratetor.react.component.sdk.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dratetor.react.component.sdk.cn.activity.PortraitWebViewActivity;
import com.dratetor.react.component.sdk.cn.hwylogin.HwyLoginTools;
import com.dratetor.reactnative.RnComponentTest;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.unity3d.player.UnityPlayer;
import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.ActivityManagerTools;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import sdk.example.GameActivity;
import sdk.example.JsDriver;

/** RnSdkPackage's modules called from JS through RnSdkComponent's package and the RN host. */
@RunWith(RobolectricTestRunner.class)
public class RnSdkJobsTest {

    private ActivityController<GameActivity> game;
    private ReactInstanceManager manager;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(GameActivity.class).setup();
        manager = RnComponentTest.manager();
        manager.onHostResume(game.get());
    }

    private PromiseImpl js(String module, String method, String args) {
        return JsDriver.call(manager, module, method, args);
    }

    private ReactContext.EmittedEvent lastEvent(String name) {
        List<ReactContext.EmittedEvent> events = manager.getEmittedEvents();
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).name.equals(name)) return events.get(i);
        }
        return null;
    }

    /** An account saved from JS is the local passport; removed, it is gone. */
    @Test
    public void accountsSavedAndRemoved() {
        js("RnSdkModule", "saveAccount", "[\"{\\\"uid\\\":\\\"u1\\\",\\\"pp\\\":\\\"alice\\\",\\\"token\\\":\\\"t\\\"}\",\"login\"]");
        PromiseImpl local = js("RnSdkModule", "getInfo", "[\"localPassport\"]");
        assertTrue(String.valueOf(local.getValue()).contains("\"pp\":\"alice\""));

        js("RnSdkModule", "removeInAccountUtil", "[\"u1\"]");
        assertEquals("", js("RnSdkModule", "getInfo", "[\"localPassport\"]").getValue());
    }

    /** Accounts kept in the shared provider, read, updated and deleted from JS. */
    @Test
    public void providerSharesAccounts() {
        String pkg = game.get().getPackageName();
        PromiseImpl inserted = js("AccProviderModule", "insertData",
                "[[\"{\\\"uid\\\":\\\"u7\\\",\\\"pp\\\":\\\"bob\\\",\\\"time\\\":\\\"5\\\"}\"],\"" + pkg + "\"]");
        assertEquals(1, inserted.getValue());
        js("AccProviderModule", "updateData", "[\"{\\\"uid\\\":\\\"u7\\\",\\\"pp\\\":\\\"bob2\\\",\\\"time\\\":\\\"6\\\"}\",\"" + pkg + "\"]");
        ReadableMap rows = (ReadableMap) js("AccProviderModule", "queryData", "[null,\"" + pkg + "\"]").getValue();
        assertTrue(rows.getString("u7").contains("bob2"));

        assertEquals(1, js("AccProviderModule", "deleteData", "[[\"u7\"],\"" + pkg + "\"]").getValue());
        assertFalse(((ReadableMap) js("AccProviderModule", "queryData", "[null,\"" + pkg + "\"]").getValue()).hasKey("u7"));
    }

    /**
     * In game (server 3), JS starts the HWY-app login; the HWY app hands the login back to the game's activity.
     * With the RN SDK running, RnSdkComponent keeps it (BJMGFSdk, which holds the game activity since JS's initSdk,
     * would drop it as "same or entering game") and JS hears controllEvent from the RN host.
     */
    @Test
    public void hwyAppLoginHandOff() throws Exception {
        // an SDK page and a hand-off time left by an earlier test's application
        ActivityManagerTools.getInstance().closeActivityContainsSpecify(new String[]{"com.jalvivel"});
        Field lastDeal = HwyLoginTools.class.getDeclaredField("lastDealTime");
        lastDeal.setAccessible(true);
        lastDeal.setLong(null, 0L);
        js("RnSdkModule", "setAppGameInfo", "[\"{\\\"serverId\\\":\\\"3\\\"}\"]");
        js("RnSdkModule", "hwyLogin", "[]");
        BJMGFSdk.getDefault().activity = game.get();
        game.newIntent(new Intent().putExtra("token", "tk").putExtra("pp", "carol").putExtra("uid", "u9")
                .putExtra("serverId", "3"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppGameInfo.getInstance().clearCurrGameInfo();
        BJMGFSdk.getDefault().activity = null;

        assertTrue(SpUtil.getStringValue(game.get(), "passport_from_ast", "").contains("\"token\":\"tk\""));
        assertEquals("{\"eventName\":\"dealHwyLogin\"}", lastEvent("controllEvent").data);
    }

    /** The portrait page JS opens shows its title; its back button closes it and tells JS. */
    @Test
    public void portraitPageOpensAndCloses() {
        js("RnSdkModule", "openPortraitWebViewPage", "[\"VIP页\",\"https://example.com/vip\"]");
        PortraitWebViewActivity page = Robolectric.buildActivity(PortraitWebViewActivity.class,
                Shadows.shadowOf(game.get()).getNextStartedActivity()).setup().get();
        assertEquals("VIP页", ((TextView) page.findViewById(R.id.ft_foundation_sdk_float_account_manager_titleTextViewId)).getText().toString());
        page.findViewById(R.id.ft_foundation_sdk_float_account_manager_backLlId).performClick();
        assertTrue(page.isFinishing());
        assertNotNull(lastEvent("onPortraitWebViewClose"));
    }

    /** A purchase from JS goes to the payment stand-in, which answers unpaid: JS hears onPayError. */
    @Test
    public void payAnswersUnpaid() {
        js("RnSdkModule", "pay", "[\"o1\",\"p1\",\"gem\",1,6.0,\"s1\",\"r1\"]");
        ReactContext.EmittedEvent result = lastEvent("rechargeResult");
        assertEquals("onPayError", ((WritableMap) result.data).getString("eventName"));
    }

    /** The floating dock created, hidden and removed from JS. */
    @Test
    public void dockCreatedHiddenAndRemoved() {
        js("RnSdkDockModule", "createDock", "[true]");
        assertTrue(BJMGFSdk.getDefault().getDockManager().getDock().isShowing());
        js("RnSdkDockModule", "hideDock", "[]");
        assertFalse(BJMGFSdk.getDefault().getDockManager().getDock().isShowing());
        js("RnSdkDockModule", "removeDock", "[]");
        assertNull(BJMGFSdk.getDefault().getDockManager().getDock());
    }

    /**
     * Without the SDK's own customer service the game is asked to reopen its smart service; with the
     * customer-service domain configured, the RN SDK's init turns it on and the player's page opens there.
     */
    @Test
    public void customerService() {
        int sent = UnityPlayer.sentMessages.size();
        js("RnSdkModule", "openCustomService", "[\"gzh\"]");
        assertTrue(UnityPlayer.sentMessages.get(sent).toString().contains("doReOpenSmartService"));

        SpUtil.setStringValue(game.get(), "domain_json", "{\"customer_service_domain\":\"http://127.0.0.1/cs\"}");
        js("RnSdkModule", "initSdk", "[\"{}\"]");
        PassPort passPort = new PassPort();
        passPort.setUid("41");
        BaseSdkTools.getInstance().setCurrentPassPort(passPort);
        js("RnSdkModule", "openCustomService", "[\"gzh\"]");
        BaseSdkTools.getInstance().setCurrentPassPort(null);
        BJMGFSDKTools.getInstance().isShowCs = false;
        Intent page = Shadows.shadowOf(game.get()).getNextStartedActivity();
        assertTrue(page.getDataString(), page.getDataString().startsWith("http://127.0.0.1/cs?") && page.getDataString().contains("userId=41"));
    }
}
