/*
 * Calls RnSdkInitModule methods through JsDriver on the shared React host from RnComponentTest and
 * checks their side effects. These are a report in the collection component, a chooser started on
 * the game activity, static values in AppInfoData, and promise results. Each test sets up only the
 * state it reads, and the collection list is cleared first because the component pool is shared
 * between tests.
 */
package com.dratetor.react.component.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dratetor.reactnative.RnComponentTest;
import com.dratetor.router.collect.HWYCollectComponent;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.jalvivel.foundation.bean.AppInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import sdk.example.GameActivity;
import sdk.example.JsDriver;

/** RnSdkInitModule called from JS through RnSdkInitComponent's package and the RN host. */
@RunWith(RobolectricTestRunner.class)
public class RnSdkInitJobsTest {

    /** A cheat tool's service running is reported to collection with ask type 127. */
    @Test
    public void cheatToolIsReported() {
        // A fake running service is given to the shadow ActivityManager; checkMobileIsRoot is
        // expected to find it there.
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName("com.cyjh.gundam", "com.cyjh.gundam.fengwoscript.service.ScriptService");
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setServices(Collections.singletonList(service));
        // In tests the collection protocol is backed by HWYCollectComponent, which keeps its
        // reports in a readable list.
        HWYCollectComponent collect = (HWYCollectComponent) ComponentPool.getInstance()
                .getComponent(CollectionProtocol.class.getName());
        // Cleared so only the reports from this call are counted.
        collect.getCollected().clear();

        JsDriver.call(RnComponentTest.manager(), "RnSdkInitModule", "checkMobileIsRoot", "[]");

        // One matching service produces exactly one report.
        assertEquals(1, collect.getCollected().size());
        assertTrue(collect.getCollected().get(0).contains("askType=127,errorInfo=fengwo"));
    }

    /** JS opens a link in the browser the player picks. */
    @Test
    public void openBrowserOffersTheChooser() {
        // The chooser is read from this activity's shadow, so the React host is resumed with this
        // activity first.
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ReactInstanceManager manager = RnComponentTest.manager();
        manager.onHostResume(game);
        // An upper-case scheme goes in, and it comes out lower-case in the chooser's inner intent.
        JsDriver.call(manager, "RnSdkInitModule", "openBrowser", "[\"HTTP://example.com/news\"]");
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals("请选择浏览器打开", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("http://example.com/news", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    /** The SDK's values from JS, the SDK version, and the init data kept between runs. */
    @Test
    public void initValuesAndStoredData() {
        // The first argument holds the SDK values and the second an extra map; the promise
        // resolves once the values are stored.
        PromiseImpl init = JsDriver.call(RnComponentTest.manager(), "RnSdkInitModule", "initSDKValue",
                "[{\"appId\":\"20002\",\"channel\":\"hwy\",\"productId\":\"p9\",\"screenOrientation\":true,"
                        + "\"globalEnv\":\"PRODUCE\"},{\"p1\":\"a\"}]");
        assertTrue(init.isResolved());
        assertEquals("20002", AppInfoData.getAppId());
        assertEquals("hwy", AppInfoData.getChannel());
        assertEquals("p9", AppInfoData.getProductId());
        // A screenOrientation of true is stored as 0.
        assertEquals(0, AppInfoData.getScreenOrientation());

        PromiseImpl version = JsDriver.call(RnComponentTest.manager(), "RnSdkInitModule", "getSdkVersion", "[]");
        // getSdkVersion resolves with the static AppInfoData.sdkVersion.
        assertEquals(AppInfoData.sdkVersion, version.getValue());

        // notice is a JSON string nested inside the JSON argument, so its quotes are escaped twice
        // in the Java source.
        JsDriver.call(RnComponentTest.manager(), "RnSdkInitModule", "storeInfoData", "[{\"notice\":\"{\\\"id\\\":3}\"}]");
        PromiseImpl stored = JsDriver.call(RnComponentTest.manager(), "RnSdkInitModule", "getInfoData", "[]");
        // The stored notice comes back as the same string; it is not parsed into a map.
        assertEquals("{\"id\":3}", ((ReadableMap) stored.getValue()).getString("notice"));
    }
}
