/*
 * Calls HwyPayModule's methods through JsDriver on the manager held by the pooled React helper
 * component. It checks the started intents, the events sent to JS and the state of the promise.
 * Before each test, setUp builds a new game activity and resumes the manager with it, so the
 * modules start their pages from that activity. waitEvent finds events on the current
 * ReactContext, pumping the main looper as it polls. Results from other activities are fed back
 * with receiveResult on the shadow of the activity that started them.
 */
package com.dratetor.react.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.react.ReactHelperProtocol;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import sdk.example.GameActivity;
import sdk.example.JsDriver;

/**
 * HwyPayModule called from JS (Alipay, WeChat H5 pay, mini-program pay, helpers). Billing
 * never pays by itself: Alipay's stand-in answers failed, WeChat's pay results only end the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class HwyPaymentTest {

    private Activity game;
    private ReactInstanceManager manager;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The helper is looked up by ReactHelperProtocol's class name and its manager is cast.
        // Registration under that name is a precondition of every test.
        manager = (ReactInstanceManager) ((ReactHelperProtocol) ComponentPool.getInstance()
                .getComponent(ReactHelperProtocol.class.getName())).getReactInstanceManager();
        // Resuming with this test's game activity makes it the activity the module starts from, so
        // getNextStartedActivity reads from its shadow.
        manager.onHostResume(game);
    }

    /**
     * Polls up to 250 rounds, idling the main looper and then sleeping 20 ms, so about five
     * seconds in all. It returns the first event of that name in getEmittedEvents, or null on
     * timeout, which the assertNotNull checks turn into failures.
     */
    private ReactContext.EmittedEvent waitEvent(String name) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            // Each round first runs the queued main-looper tasks, so events posted to the main
            // thread can appear before the list is read.
            shadowOf(Looper.getMainLooper()).idle();
            List<ReactContext.EmittedEvent> events = manager.getCurrentReactContext().getEmittedEvents();
            for (ReactContext.EmittedEvent event : events) {
                if (event.name.equals(name)) {
                    return event;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void aliPayIsNeverPaid() throws Exception {
        JsDriver.call(manager, "HwyPayModule", "aliPay", "[\"app_id=1&biz_content=order-9\"]");
        ReactContext.EmittedEvent event = waitEvent("aliPayCallback");
        assertNotNull(event);
        // The data is cast to WritableMap, and resultStatus is compared as the string "4000", not
        // a number.
        assertEquals("4000", ((WritableMap) event.data).getString("resultStatus"));
    }

    @Test
    public void wechatH5PayOpensThePageHandsOverToWechatAndSettlesThePromiseOnReturn() throws Exception {
        // The promise is kept because it settles only after the pay page gets its result back, not
        // when wxPay returns.
        PromiseImpl promise = JsDriver.call(manager, "HwyPayModule", "wxPay",
                "[\"https://pay.example/h5?order=10\",\"order-10\"]");
        ShadowActivity.IntentForResult start = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(WechatH5PayAct.class.getName(), start.intent.getComponent().getClassName());
        assertEquals(0x33DF, start.requestCode);

        // Only create() is run. That already loads the intent's URL into the page's WebView.
        WechatH5PayAct page = Robolectric.buildActivity(WechatH5PayAct.class, start.intent).create().get();
        WebView webView = page.findViewById(com.dratetor.react.component.hwypay.R.id.ft_payment_sdk_wechath5_webview);
        ShadowWebView shadowWebView = shadowOf(webView);
        assertEquals("https://pay.example/h5?order=10", shadowWebView.getLastLoadedUrl());
        // The page has loaded but no result has come back, so the promise must still be open.
        assertFalse(promise.isResolved());

        // the merchant page redirects to WeChat's pay scheme: the page hands it to WeChat
        shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=wx10");
        // The redirect is started for a result from the page itself, so the result below is
        // delivered to the page, not the game.
        ShadowActivity.IntentForResult toWechat = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("weixin", toWechat.intent.getData().getScheme());

        // WeChat returns to the page: the flow ends, JS hears of it and the promise is settled
        shadowOf(page).receiveResult(toWechat.intent, Activity.RESULT_OK, null);
        // Receiving that result makes three things happen together: the wxPayCallback event, the
        // resolved promise and the page finishing.
        assertNotNull(waitEvent("wxPayCallback"));
        assertTrue(promise.isResolved());
        assertTrue(page.isFinishing());
    }

    @Test
    public void miniProgramPayResultComesBackThroughTheGameActivity() throws Exception {
        // The scheme URL is opened with ACTION_VIEW straight from the game activity, with no page
        // of the module in between.
        PromiseImpl promise = JsDriver.call(manager, "HwyPayModule", "launchMiniProgramPayByUrlScheme",
                "[\"weixin://dl/business/?t=mini11\"]");
        ShadowActivity.IntentForResult start = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, start.intent.getAction());
        assertEquals(13280, start.requestCode);

        // WeChat closes without data, as it does after the mini program
        shadowOf(game).receiveResult(start.intent, Activity.RESULT_CANCELED, null);
        // A RESULT_CANCELED with null data still emits the callback and resolves the promise
        // rather than rejecting it.
        assertNotNull(waitEvent("miniProgramPayCallback"));
        assertTrue(promise.isResolved());
    }

    @Test
    public void miniProgramPayWithoutWechatRejectsThePromise() {
        // With checkActivities on, starting an activity that nothing resolves throws. Here nothing
        // handles the scheme, and the promise ends rejected with E_WX_PAY.
        shadowOf(game.getApplication()).checkActivities(true);
        PromiseImpl promise = JsDriver.call(manager, "HwyPayModule", "launchMiniProgramPayByUrlScheme",
                "[\"weixin://dl/business/?t=mini11\"]");
        assertEquals("E_WX_PAY", promise.getCode());
    }

    @Test
    public void installedCheckLabelAndDownloadChooser() {
        // The package is not registered with Robolectric's package manager, so the install check
        // resolves to false.
        assertEquals(false, JsDriver.call(manager, "HwyPayModule", "isAppInstall", "[\"com.tencent.mm\"]").getValue());
        assertEquals("HWY", JsDriver.call(manager, "HwyPayModule", "getAppLabelName", "[]").getValue());

        // The URL is offered through a chooser wrapping an ACTION_VIEW intent, so the checks below
        // unwrap EXTRA_INTENT.
        JsDriver.call(manager, "HwyPayModule", "startDownloadApp", "[\"https://dl.example/app.apk\"]");
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("请选择浏览器打开", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://dl.example/app.apk", view.getDataString());
    }
}
