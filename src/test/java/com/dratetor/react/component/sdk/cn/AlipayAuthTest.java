/*
 * Sets up GameActivity, takes the React host from the component pool, and calls
 * RnSdkAuthModule.callAliPayAuth through JsDriver with an auth string. It then polls the emitted
 * events for alipayAuth. The event data is a JSON string parsed with fastjson, and the test checks
 * its eventName and the resultStatus inside eventData.
 */
package com.dratetor.react.component.sdk.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.react.ReactHelperProtocol;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.example.GameActivity;
import sdk.example.JsDriver;

/**
 * Alipay authorisation from JS (RnSdkAuthModule.callAliPayAuth): Alipay's stand-in authorises nothing, and
 * the module reports the error to JS as the alipayAuth event.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayAuthTest {

    @Test
    public void alipayAuthIsNotAuthorised() throws Exception {
        // The activity is set up before the React host is fetched from the component pool.
        Robolectric.buildActivity(GameActivity.class).setup();
        ReactInstanceManager host = (ReactInstanceManager) ((ReactHelperProtocol) ComponentPool.getInstance()
                .getComponent(ReactHelperProtocol.class.getName())).getReactInstanceManager();
        // The auth string is passed to the module as is.
        JsDriver.call(host, "RnSdkAuthModule", "callAliPayAuth", "[\"apiname=com.alipay.account.auth&app_id=1\"]");

        ReactContext.EmittedEvent event = null;
        // Up to 250 rounds of 20 ms each, about five seconds, because the result may be posted
        // later; every round drains the main looper first.
        for (int i = 0; i < 250 && event == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Keeps the last alipayAuth event found in this round.
            for (ReactContext.EmittedEvent e : host.getCurrentReactContext().getEmittedEvents()) {
                if (e.name.equals("alipayAuth")) {
                    event = e;
                }
            }
            Thread.sleep(20);
        }
        assertNotNull(event);
        // The event data arrives as a JSON string, not as a map.
        JSONObject json = JSON.parseObject((String) event.data);
        assertEquals("onError", json.getString("eventName"));
        assertEquals("4000", json.getJSONObject("eventData").getString("resultStatus"));
    }
}
