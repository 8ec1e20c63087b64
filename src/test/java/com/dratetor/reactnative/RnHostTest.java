/*
 * Builds a standalone ReactInstanceManager, separate from the router-registered host, whose only
 * package supplies VerityModule and no view managers. It then calls isImageResourceValid through
 * JsDriver with a name that has no drawable, and requires the promise to resolve with false rather
 * than reject.
 */
package com.dratetor.reactnative;

import static org.junit.Assert.assertEquals;

import com.dratetor.react.component.VerityModule;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import sdk.example.JsDriver;

/**
 * VerityModule loaded by the React Native host from a package, called from the JS side.
 */
@RunWith(RobolectricTestRunner.class)
public class RnHostTest {

    @Test
    public void imageCheckAnswersThroughItsPromise() {
        ReactInstanceManager manager = ReactInstanceManager.builder()
                .setApplication(RuntimeEnvironment.getApplication())
                .addPackage(new ReactPackage() {
                    @Override
                    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
                        // The module is built on the context the manager creates, which it needs
                        // for resource lookups.
                        return Collections.singletonList(new VerityModule(context));
                    }

                    @Override
                    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext context) {
                        // No views are needed, so the package offers an empty list.
                        return Collections.emptyList();
                    }
                })
                .build();

        // no drawable of that name: not a valid image
        PromiseImpl missing = JsDriver.call(manager, "VerityModule", "isImageResourceValid", "[\"no_such_image\"]");

        // A missing image must resolve the promise, not reject it.
        assertEquals(true, missing.isResolved());
        // The resolved value is the boolean false, not a string or null.
        assertEquals(false, missing.getValue());
    }
}
