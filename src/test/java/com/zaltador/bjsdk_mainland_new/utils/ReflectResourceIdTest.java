/*
 * Checks that ReflectResourceId finds a resource by name within the type each getter names, and
 * that Utility.getString reads string resources, giving 0 or an empty string when nothing matches.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zaltador.bjsdk_mainland_new.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReflectResourceIdTest {

    @Test
    public void namesResolveToTheGeneratedIdsOfTheirOwnType() {
        Context context = RuntimeEnvironment.getApplication();
        // Each getter's result equals the compiled constant of the same name, so each lookup stays
        // within its getter's own type.
        assertEquals(R.layout.bjmgf_sdk_real_dialog, ReflectResourceId.getLayoutId(context, "bjmgf_sdk_real_dialog"));
        assertEquals(R.id.bjmgf_sdk_close_button, ReflectResourceId.getViewId(context, "bjmgf_sdk_close_button"));
        assertEquals(R.style.ft_base_xxdialog, ReflectResourceId.getStyleId(context, "ft_base_xxdialog"));
        assertEquals(R.color.bjmgf_sdk_button_blue, ReflectResourceId.getColorId(context, "bjmgf_sdk_button_blue"));
        assertEquals("收不到验证码？", Utility.getString("bjmgf_sdk_msg_not_received_title", context));

        // 名字对、类型错，或名字不存在，都是 0
        assertEquals(0, ReflectResourceId.getStringId(context, "bjmgf_sdk_real_dialog"));
        assertEquals(0, ReflectResourceId.getDrawableId(context, "bjmgf_sdk_no_such_drawable"));
        // A missing string gives an empty string rather than an exception.
        assertEquals("", Utility.getString("bjmgf_sdk_no_such_string", context));
    }
}
