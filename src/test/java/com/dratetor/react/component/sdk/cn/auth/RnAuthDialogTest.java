/*
 * Drives the real-name dialog through the shared React Native host. JS opens it via
 * RnSdkAuthModule, and the test fills the two input fields, which it finds by resource name.
 * Clicking the complete button must then emit one controllEvent carrying a bindIDCard payload, and
 * a later showSuccess call from JS must dismiss the dialog. The static double-click guard is
 * cleared before the click and again at the end, so clicks made by other tests in the same JVM
 * cannot swallow this one.
 */
package com.dratetor.react.component.sdk.cn.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import com.dratetor.reactnative.RnComponentTest;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;


import sdk.example.GameActivity;
import sdk.example.JsDriver;

/** The real-name dialog opened from JS, the ID handed to JS to bind, and closed on JS's success. */
@RunWith(RobolectricTestRunner.class)
public class RnAuthDialogTest {

    @Test
    public void realNameDialogFromJs() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ReactInstanceManager manager = RnComponentTest.manager();
        // Resuming the host with this activity ties the shared manager to it before any JS call is
        // made.
        manager.onHostResume(activity);

        JsDriver.call(manager, "RnSdkAuthModule", "openAuthView", "[2,false]");
        // The cast only holds if openAuthView has shown an AuthDialog by the time the call
        // returns. getLatestDialog reports the most recently shown dialog.
        AuthDialog dialog = (AuthDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        this.<ClearEditTextAccHint>view(dialog, "bjmgf_sdk_account_try_user_modifypp_nameEditTextId").setEditText("张三");
        this.<ClearEditTextAccHint>view(dialog, "bjmgf_sdk_account_try_user_modifypp_passwordEditTextId")
                .setEditText("11010519491231002X");
        // Without this reset, a click recorded by an earlier test could fall inside the guard's
        // window and the complete button would do nothing.
        resetClickGuard();
        view(dialog, "bjmgf_sdk_bindidcard_completeId").performClick();
        // Runs anything posted to the main looper, so the event to JS is in the list before it is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ReactContext.EmittedEvent toJs = manager.getEmittedEvents().get(manager.getEmittedEvents().size() - 1);
        assertEquals("controllEvent", toJs.name);
        // eventData is itself a JSON string nested inside the outer JSON. That is why its quotes
        // appear escaped a second time.
        assertEquals("{\"eventName\":\"bindIDCard\",\"eventData\":\"{\\\"name\\\":\\\"张三\\\",\\\"idcard\\\":\\\"11010519491231002X\\\"}\"}", toJs.data);

        JsDriver.call(manager, "RnSdkAuthModule", "showSuccess", "[null]");
        assertFalse(dialog.isShowing());
        // Cleared again so this test's click does not count against the next test that clicks.
        resetClickGuard();
    }

    /** The screens' shared double-click guard is static: no click of another test counts here, nor this one there. */
    private static void resetClickGuard() {
        try {
            java.lang.reflect.Field last = com.zaltador.bjsdk_mainland_new.utils.Utility.class.getDeclaredField("lastShortClickTime");
            last.setAccessible(true);
            // Writing 0 into the static field makes the last click look long past to the guard.
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test loudly instead of silently leaving the
            // guard set.
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(AuthDialog dialog, String name) {
        // Resolves the id by name within the dialog's package. getIdentifier returns 0 when no
        // such id exists.
        int id = dialog.getContext().getResources().getIdentifier(name, "id", dialog.getContext().getPackageName());
        // The cast is unchecked: a view of another type only fails with a ClassCastException where
        // the caller uses it.
        return (V) dialog.findViewById(id);
    }
}
