/*
 * Robolectric tests that drive the ad components the way JS and the game would, each starting by
 * resuming the React host with a freshly set-up GameActivity. One test registers three recording
 * AdPlugin instances as gdt, toutiao and kuaishouad, then checks that each received the three
 * attribution calls in order, with their JSON. The rewarded-video tests send the show request from
 * the router or from JS. They then read the last event emitted on the React context, which must be
 * a Tobid REWARD_VIDEO_FAILED carrying the caller's callbackId.
 */
package com.dratetor.react.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.protocol.function.react.ReactHelperProtocol;
import com.dratetor.router.service.ServiceLoader;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.windmill.sdk.WindMillRewardAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import sdk.example.GameActivity;
import sdk.example.JsDriver;
import sdk.stub.ad.AdPlugin;

/**
 * Ad attribution from JS (AdRouterModule to the game's ad plug-ins its autowiring finds) and rewarded
 * video (router event and JS, TobidHelper, the ad network's stand-in, which fills no ad).
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /**
     * Reaches the React host manager through the component registered under ReactHelperProtocol's
     * class name; every test calls into JS through it.
     */
    private ReactInstanceManager manager() {
        return (ReactInstanceManager) ((ReactHelperProtocol) ComponentPool.getInstance()
                .getComponent(ReactHelperProtocol.class.getName())).getReactInstanceManager();
    }

    @Before
    public void setUp() {
        // the game's activity: creating it gives every component its beforeOnCreate (ToBid's SDK init)
        manager().onHostResume(Robolectric.buildActivity(GameActivity.class).setup().get());
    }

    @Test
    public void adCallsFromJsReachTheGamesAdPlugins() {
        AdPlugin gdt = new AdPlugin("gdt");
        AdPlugin toutiao = new AdPlugin("toutiao");
        AdPlugin kuaishou = new AdPlugin("kuaishouad");
        // Each plug-in is registered under its own alias, so the module's autowiring finds three
        // separate plug-ins to call.
        ComponentProcess.initComponent(gdt, 0, "gdt");
        ComponentProcess.initComponent(toutiao, 0, "toutiao");
        ComponentProcess.initComponent(kuaishou, 0, "kuaishouad");
        ReactInstanceManager manager = manager();

        // The argument list is a JSON array holding one JSON string, which is why the quotes are
        // escaped twice.
        JsDriver.call(manager, "AdRouterModule", "sdkLoginFinish", "[\"{\\\"uid\\\":\\\"u1\\\"}\"]");
        JsDriver.call(manager, "AdRouterModule", "zhifuFinish", "[\"{\\\"money\\\":\\\"6\\\"}\"]");
        JsDriver.call(manager, "AdRouterModule", "levelChange", "[\"{\\\"level\\\":\\\"3\\\"}\"]");
        for (AdPlugin plugin : List.of(gdt, toutiao, kuaishou)) {
            String calls = String.join("\n", plugin.calls);
            // The calls must come in exactly this order, one per line. The login and payment
            // payloads may carry other fields around uid and money, but levelChange must be
            // exactly {"level":"3"}.
            assertTrue(calls, calls.matches("sdkLoginFinish \\{.*\"uid\":\"u1\".*}\nzhifuFinish \\{.*\"money\":\"6\".*}\nlevelChange \\{\"level\":\"3\"}"));
        }
    }

    private JSONObject tobidEvent(ReactInstanceManager manager) {
        // Idling runs the emits posted to the main thread before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ReactContext.EmittedEvent> events = manager.getCurrentReactContext().getEmittedEvents();
        // Only the last emitted event is checked, and if none was emitted the lookup throws.
        ReactContext.EmittedEvent last = events.get(events.size() - 1);
        assertEquals("Tobid", last.name);
        WritableMap map = (WritableMap) last.data;
        JSONObject json = new JSONObject();
        json.put("eventName", map.getString("eventName"));
        // eventData arrives as a JSON string and is parsed so its fields can be read.
        json.put("eventData", JSON.parseObject(map.getString("eventData")));
        return json;
    }

    @Test
    public void rewardedVideoFromTheGameReportsNoFill() {
        ReactInstanceManager manager = manager();
        manager.createReactContextInBackground();
        ServiceLoader.eventHandler("doShowADRewardedVideo", "{\"adUnitId\":\"unit-1\",\"callbackId\":\"cb-1\"}");

        JSONObject event = tobidEvent(manager);
        assertEquals("REWARD_VIDEO_FAILED", event.getString("eventName"));
        assertEquals("cb-1", event.getJSONObject("eventData").getString("callbackId"));
        // errortype is the SDK's no-fill code joined with ":no ad filled".
        assertEquals(WindMillRewardAd.ERROR_NO_FILL + ":no ad filled",
                event.getJSONObject("eventData").getString("errortype"));
    }

    @Test
    public void rewardedVideoFromJs() {
        ReactInstanceManager manager = manager();
        // The unit id and the callback id are passed positionally.
        JsDriver.call(manager, "TobidModule", "doShowADRewardedVideo", "[\"unit-2\",\"cb-2\"]");
        JSONObject event = tobidEvent(manager);
        assertEquals("REWARD_VIDEO_FAILED", event.getString("eventName"));
        assertEquals("cb-2", event.getJSONObject("eventData").getString("callbackId"));
    }
}
