/*
 * Shows DialogWithClose on a Robolectric activity and checks that its notice text is displayed,
 * that each button calls its own callback and then dismisses the dialog, and that AcquisitionTools
 * records the clicks.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.collect.tools.AcquisitionTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DialogWithCloseTest {

    /**
     * Every dialog the test opens shares this list, so the callbacks of both dialogs append to it
     * in click order.
     */
    private final List<String> actions = new ArrayList<String>();

    /**
     * Builds and shows a dialog whose sure and close callbacks only log their own name, so the
     * test can see which one fired.
     */
    private DialogWithClose open(Activity activity, String text) {
        DialogWithClose dialog = new DialogWithClose(activity, new DialogWithClose.DialogAction() {
            @Override
            public void doSure() {
                actions.add("sure");
            }

            @Override
            public void doClose() {
                actions.add("close");
            }
        }, text);
        dialog.show();
        return dialog;
    }

    @Test
    public void showsTheNoticeAndEachButtonReportsThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogWithClose dialog = open(activity, "未成年人每日 22 点至次日 8 点不能登录游戏");
        assertEquals("未成年人每日 22 点至次日 8 点不能登录游戏",
                ((TextView) dialog.findViewById(R.id.bjmgf_sdk_young_warn_dialog_content)).getText().toString());
        dialog.findViewById(R.id.bjmgf_sdk_sure).performClick();
        assertFalse(dialog.isShowing());

        DialogWithClose second = open(activity, "提示");
        second.findViewById(R.id.bjmgf_sdk_closeLlId).performClick();
        assertFalse(second.isShowing());
        // One entry per click, in order, shows that the sure button never triggers doClose and the
        // close area never triggers doSure.
        assertEquals("[sure, close]", actions.toString());

        // 打开和两次点击都按页面 Anti_indulgence 采集
        List<String> controls = new ArrayList<String>();
        // The event list belongs to a singleton and may hold events from elsewhere, so only events
        // tagged with this page are kept and checked with contains; the sure button is recorded as
        // control ok.
        for (Map<String, String> event : AcquisitionTools.getInstance().getEvents()) {
            if ("Anti_indulgence".equals(event.get("page"))) {
                controls.add(event.get("control"));
            }
        }
        assertTrue(controls.contains("ok"));
        assertTrue(controls.contains("close"));
    }
}
