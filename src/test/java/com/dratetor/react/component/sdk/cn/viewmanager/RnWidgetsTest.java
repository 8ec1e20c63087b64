/*
 * Builds the React context and creates three widgets through view managers looked up by the names
 * JS uses. Each widget gets its own tag, so emitted events can be matched back to their view.
 * Props are given as fastjson objects converted to native maps, as the bridge would pass them. The
 * code view is checked for two events from one text change, the ID edit view for dropping a typed
 * letter, and the circle progress bar for being indeterminate with a drawable.
 */
package com.dratetor.react.component.sdk.cn.viewmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.dratetor.reactnative.RnComponentTest;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** RnSdkPackage's widgets created by their view managers, props applied, events to JS. */
@RunWith(RobolectricTestRunner.class)
public class RnWidgetsTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void widgetsTakePropsAndEmitEvents() {
        ReactInstanceManager manager = RnComponentTest.manager();
        manager.createReactContextInBackground();
        // Read right after the background build: the test relies on the context being ready once
        // that call returns.
        ReactApplicationContext app = (ReactApplicationContext) manager.getCurrentReactContext();
        // The application context serves as both the base and the current context of the themed
        // context the views are created in.
        ThemedReactContext context = new ThemedReactContext(app, app);

        ViewManager codeManager = manager.createViewManager("VerifyCodeView");
        // Tag 41 is what the emitted events must carry back as targetTag.
        KeyboardVerityCodeView code = (KeyboardVerityCodeView) codeManager.createView(41, context);
        // The JSONObject is a Map, so makeNativeMap turns it into the same kind of prop map a JS
        // render would send.
        codeManager.updateProperties(code, Arguments.makeNativeMap(JSON.parseObject("{\"maxLength\":4,\"textSize\":20}")));
        code.setText("1234");
        // the view's own watcher completes the code first, then the manager's watcher tells JS of the change
        List<ReactContext.EmittedEvent> events = manager.getEmittedEvents();
        // One setText yields two events, and their order is relied on: onComplete second to last,
        // topChange last.
        ReactContext.EmittedEvent done = events.get(events.size() - 2);
        ReactContext.EmittedEvent changed = events.get(events.size() - 1);
        assertEquals("onComplete", done.name);
        assertEquals(41, done.targetTag);
        assertEquals("1234", ((WritableMap) done.data).getString("code"));
        assertEquals("topChange", changed.name);
        assertEquals("1234", ((WritableMap) changed.data).getString("text"));

        ViewManager editManager = manager.createViewManager("CustomRnVerifyEditView");
        EditText edit = (EditText) editManager.createView(42, context);
        // The hint prop is applied straight to the EditText's hint.
        editManager.updateProperties(edit, Arguments.makeNativeMap(JSON.parseObject("{\"showHint\":\"请输入身份证号\"}")));
        assertEquals("请输入身份证号", edit.getHint().toString());
        // typed key by key: the ID's checks drop the letter, and JS hears each text that stays
        "11010a".chars().forEach(key -> edit.append(String.valueOf((char) key)));
        events = manager.getEmittedEvents();
        // Only the last event is checked: it must hold the final accepted text, not the dropped
        // letter.
        ReactContext.EmittedEvent typed = events.get(events.size() - 1);
        assertEquals(42, typed.targetTag);
        assertEquals("11010", ((WritableMap) typed.data).getString("text"));

        ProgressBar progress = (ProgressBar) manager.createViewManager("HwyCircleProgressBar").createView(43, context);
        // The manager must create the bar in indeterminate mode, with a drawable set for that
        // mode.
        assertTrue(progress.isIndeterminate());
        assertNotNull(progress.getIndeterminateDrawable());
    }
}
