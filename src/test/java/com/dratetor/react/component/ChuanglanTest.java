/*
 * Robolectric tests of one-key login. setUp sets up GameActivity, and tearDown clears the stored
 * easy-login data. Two tests store EasyLoginData, put one_key_show_flag into the domain_json
 * preference, fire the router's initFinish and idle the main looper. With the flag at "1" the data
 * must end up null, because the carrier refuses and HWYComponent drops it; with "0" the very same
 * object must remain. The third test calls ChuanglanModule from JS and checks the emitted init and
 * phone-info events and the operator type.
 */
package com.dratetor.react.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.dratetor.router.helper.ComponentHelper;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.EasyLoginProtocol;
import com.dratetor.router.protocol.function.react.ReactHelperProtocol;
import com.dratetor.router.utils.Params;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.jalvivel.foundation.bean.EasyLoginData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import sdk.example.GameActivity;
import sdk.example.JsDriver;
import sdk.proxy.component.HWYComponent;

/**
 * One-key (carrier) login: without a SIM number carrier login is unavailable, so pre-login fails and
 * HWYComponent (EasyLoginProtocol) is told; from JS the module reports the carrier's status.
 */
@RunWith(RobolectricTestRunner.class)
public class ChuanglanTest {

    @Before
    public void setUp() {
        // the game's activity is up when the SDK's init finishes
        Robolectric.buildActivity(GameActivity.class).setup();
    }

    @After
    public void tearDown() {
        // Clears the stored data on the shared BaseSdkTools singleton, so no test sees data left
        // by another.
        BaseSdkTools.getInstance().saveEasyLoginData(null);
    }

    @Test
    public void initFinishedPreLoginFailsAndHwyDropsTheOneKeyData() {
        BaseSdkTools.getInstance().saveEasyLoginData(new EasyLoginData());
        BJMGFSdk.getDefault().activity = null;
        // The switch is read from the domain_json preference, and "1" turns the pre-fetch on.
        SpUtil.setStringValue(RuntimeEnvironment.getApplication(), "domain_json", "{\"one_key_show_flag\":\"1\"}");

        // the SDK's init finished: every component adds its part, the one-key login pre-fetches the phone;
        // the carrier refuses, and HWYComponent (EasyLoginProtocol) drops the one-key data
        EventManage.INSTANCE.initFinish(new Params(), true);
        // Runs whatever initFinish posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The EasyLoginProtocol the router hands out must be HWYComponent, the component expected
        // to drop the data.
        assertTrue(ComponentHelper.getByClass(EasyLoginProtocol.class) instanceof HWYComponent);
        assertNull(BaseSdkTools.getInstance().getEasyLoginData());
    }

    @Test
    public void switchOffFetchesNothing() {
        EasyLoginData data = new EasyLoginData();
        BaseSdkTools.getInstance().saveEasyLoginData(data);
        SpUtil.setStringValue(RuntimeEnvironment.getApplication(), "domain_json", "{\"one_key_show_flag\":\"0\"}");
        EventManage.INSTANCE.initFinish(new Params(), true);
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame requires the same object to remain, showing nothing replaced or cleared it.
        assertSame(data, BaseSdkTools.getInstance().getEasyLoginData());
    }

    @Test
    public void fromJsInitAndPhoneInfoReportTheCarrierStatus() {
        ReactInstanceManager manager = (ReactInstanceManager) ((ReactHelperProtocol) ComponentPool.getInstance()
                .getComponent(ReactHelperProtocol.class.getName())).getReactInstanceManager();
        JsDriver.call(manager, "ChuanglanModule", "init", "[\"cl-app\"]");
        JsDriver.call(manager, "ChuanglanModule", "getPhoneInfo", "[]");
        shadowOf(Looper.getMainLooper()).idle();
        List<ReactContext.EmittedEvent> events = manager.getCurrentReactContext().getEmittedEvents();
        // Events are read by position: the init result first, then the phone info.
        assertEquals("chuanglanInitResult", events.get(0).name);
        assertEquals(OneKeyLoginManager.UNAVAILABLE, ((WritableMap) events.get(0).data).getInt("status"));
        assertEquals("chuanglanPhoneInfoResult", events.get(1).name);
        // getOperatorType answers through the call's return value, not through an event.
        assertEquals("UNKNOWN_OPERATOR", JsDriver.call(manager, "ChuanglanModule", "getOperatorType", "[]").getValue());
    }
}
