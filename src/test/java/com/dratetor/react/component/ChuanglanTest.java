package com.dratetor.react.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.protocol.function.EasyLoginProtocol;
import com.dratetor.router.protocol.function.react.ReactHelperProtocol;
import com.dratetor.router.utils.Params;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.jalvivel.foundation.utils.BaseDomainUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import sdk.example.GameActivity;
import sdk.example.JsDriver;

/**
 * N1 one-key (carrier) login: carrier login is unavailable here, so pre-login fails and the login side
 * (EasyLoginProtocol) is told; from JS the module reports the carrier's status.
 */
@RunWith(RobolectricTestRunner.class)
public class ChuanglanTest {

    /** The EasyLoginProtocol side (HWYComponent's part, issue 8): records what it is told. */
    public static class LoginSide implements EasyLoginProtocol {
        final List<String> heard = new ArrayList<>();

        @Override
        public void preLoginSuccess() {
            heard.add("success");
        }

        @Override
        public void preLoginFail(String msg) {
            heard.add("fail " + msg);
        }
    }

    @Before
    public void setUp() {
        // the game's activity is up when the SDK's init finishes
        Robolectric.buildActivity(GameActivity.class).setup();
    }

    @Test
    public void n1InitFinishedPreLoginFailsAndTheLoginSideHearsIt() {
        LoginSide side = new LoginSide();
        ComponentProcess.initComponent(side, 0, "n1_login_side");
        BaseDomainUtility.getInstance().saveDomainJson(RuntimeEnvironment.getApplication(), "{\"one_key_show_flag\":\"1\"}");

        // the SDK's init finished: every component adds its part, the one-key login pre-fetches the phone
        EventManage.INSTANCE.initFinish(new Params(), true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, side.heard.size());
        assertEquals("fail " + OneKeyLoginManager.UNAVAILABLE_MSG, side.heard.get(0));
    }

    @Test
    public void n1SwitchOffFetchesNothing() {
        LoginSide side = new LoginSide();
        ComponentProcess.initComponent(side, 0, "n1_login_side");
        BaseDomainUtility.getInstance().saveDomainJson(RuntimeEnvironment.getApplication(), "{\"one_key_show_flag\":\"0\"}");
        EventManage.INSTANCE.initFinish(new Params(), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, side.heard.size());
    }

    @Test
    public void n1FromJsInitAndPhoneInfoReportTheCarrierStatus() {
        ReactInstanceManager manager = (ReactInstanceManager) ((ReactHelperProtocol) ComponentPool.getInstance()
                .getComponent(ReactHelperProtocol.class.getName())).getReactInstanceManager();
        JsDriver.call(manager, "ChuanglanModule", "init", "[\"cl-app\"]");
        JsDriver.call(manager, "ChuanglanModule", "getPhoneInfo", "[]");
        shadowOf(Looper.getMainLooper()).idle();
        List<ReactContext.EmittedEvent> events = manager.getCurrentReactContext().getEmittedEvents();
        assertEquals("chuanglanInitResult", events.get(0).name);
        assertEquals(OneKeyLoginManager.UNAVAILABLE, ((WritableMap) events.get(0).data).getInt("status"));
        assertEquals("chuanglanPhoneInfoResult", events.get(1).name);
        assertEquals("UNKNOWN_OPERATOR", JsDriver.call(manager, "ChuanglanModule", "getOperatorType", "[]").getValue());
    }
}
