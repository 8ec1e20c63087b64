/*
 * Checks the RN host component registered in ComponentPool, and provides the static manager()
 * helper the other RN tests use to reach that same manager. One test asserts that a single
 * RnComponent answers both protocol names and that repeated manager() calls give one manager. The
 * same test checks that building the context loads modules from other components' packages. The
 * other registers a Probe with a before_doLogin hook, then checks that two privacy calls from JS
 * resolve, one reaching the probe and one sending exactly one message to the game.
 */
package com.dratetor.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dratetor.router.Probe;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.protocol.function.react.ReactHelperProtocol;
import com.dratetor.router.protocol.function.react.ReactSdkProtocol;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.PromiseImpl;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.example.JsDriver;

/**
 * The RN host component as ServiceLoader registers it: the instance manager carries the packages of the
 * registered bundle components, and the privacy hooks called from JS.
 */
@RunWith(RobolectricTestRunner.class)
public class RnComponentTest {

    /** The instance manager of the RN host component that ServiceLoader registered. */
    public static ReactInstanceManager manager() {
        // Looks the host up by the protocol's class name. The cast holds because RnComponent is
        // registered under that name.
        ReactHelperProtocol host = (ReactHelperProtocol) ComponentPool.getInstance()
                .getComponent(ReactHelperProtocol.class.getName());
        return (ReactInstanceManager) host.getReactInstanceManager();
    }

    @Test
    public void hostServesBothProtocolsAndLoadsRegisteredPackages() {
        ComponentPool pool = ComponentPool.getInstance();
        assertTrue(pool.getComponent(ReactHelperProtocol.class.getName()) instanceof RnComponent);
        assertSame(pool.getComponent(ReactHelperProtocol.class.getName()),
                pool.getComponent(ReactSdkProtocol.class.getName()));
        ReactInstanceManager manager = manager();
        // The same manager on every call means events emitted in one call stay visible through
        // later manager() calls.
        assertSame(manager, manager());
        // Building the context is what loads the packages, so module names can only be read after
        // this.
        manager.createReactContextInBackground();
        // RnChannelHwyCnComponent and RnSdkInitComponent hand their packages to the host
        assertTrue(manager.getCurrentReactContext().getNativeModuleNames().contains("RnChannelHwyCnModule"));
        assertTrue(manager.getCurrentReactContext().getNativeModuleNames().contains("RnSdkInitModule"));
    }

    @Test
    public void privacyHooksFromJs() {
        Probe probe = new Probe();
        ComponentProcess.initComponent(probe, 0, "n7_probe");
        // A seven-field table row: the event is named before_doLogin and runs the probe's before
        // method. It has an empty parameter type, delay 0 and thread DEFAULT, and the parameter
        // name and description are empty.
        ComponentProcess.initEvent("before_doLogin;before;;0;DEFAULT;;", probe);

        PromiseImpl before = JsDriver.call(manager(), "RnChannelHwyCnModule", "callPrivacyPolicyBeforeLogin", "[]");
        assertTrue(before.isResolved());
        // The recorded "before" shows that the JS call went through the router, where the probe's
        // before_doLogin hook ran.
        assertTrue(probe.getCalls().contains("before"));

        // The count is taken first, so the assertion can require that exactly one new message was
        // sent.
        int sent = UnityPlayer.sentMessages.size();
        PromiseImpl after = JsDriver.call(manager(), "RnChannelHwyCnModule", "callPrivacyPolicyAfterLogout", "[]");
        assertTrue(after.isResolved());
        assertEquals(sent + 1, UnityPlayer.sentMessages.size());
        assertTrue(UnityPlayer.sentMessages.get(sent).toString().contains("doLogout"));
    }
}
