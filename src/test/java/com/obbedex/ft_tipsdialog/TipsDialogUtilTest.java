/*
 * Checks TipsDialogUtil's shared dialog. The third text labels the negative button and the fourth
 * the positive, and an empty positive label hides that button. The five-argument form ignores the
 * back key. Opening a new dialog closes the old one and drops the old choice callback, so the
 * callback is set again after each showBaseDialog.
 */
package com.obbedex.ft_tipsdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TipsDialogUtilTest {

    /**
     * Records each choice callback in order; it spans both dialogs of a test.
     */
    private final List<String> choices = new ArrayList<String>();

    /**
     * Each call returns a fresh callback that records "positive" or "negative".
     */
    private TipsDialogUtil.ChoiceButton recorder() {
        return new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
                choices.add("positive");
            }

            @Override
            public void negativeChoice() {
                choices.add("negative");
            }
        };
    }

    @Test
    public void firstButtonIsNegativeAndAnEmptyButtonIsHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipsDialogUtil util = TipsDialogUtil.getInstance();
        util.showBaseDialog(activity, "提示", "确认退出游戏？", "取消", "退出", "DIALOG_SDK_EXIT", true);
        // Set after the dialog is shown, yet the click below still reaches it.
        util.setChoiceButton(recorder());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(util.isShow());
        assertEquals("确认退出游戏？", ((TextView) dialog.findViewById(R.id.ft_tipsdialog_message)).getText().toString());
        Button negative = (Button) dialog.findViewById(R.id.ft_tipsdialog_negative);
        assertEquals("取消", negative.getText().toString());
        // A negative click closes the dialog and reports the choice once.
        negative.performClick();
        assertFalse(util.isShow());
        assertEquals("[negative]", choices.toString());

        // The five-argument form with an empty fourth text hides the positive button.
        util.showBaseDialog(activity, "提示", "已复制", "确定", "");
        util.setChoiceButton(recorder());
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ft_tipsdialog_positive).getVisibility());
        // 五参数形式不能用返回键取消
        dialog.onBackPressed();
        assertTrue(util.isShow());
        dialog.findViewById(R.id.ft_tipsdialog_negative).performClick();
        // The second dialog's negative click is added after the first one's.
        assertEquals("[negative, negative]", choices.toString());
    }

    @Test
    public void aNewDialogDropsTheOldCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipsDialogUtil util = TipsDialogUtil.getInstance();
        util.showBaseDialog(activity, "a", "first", "左", "右", "");
        util.setChoiceButton(recorder());
        Dialog first = ShadowDialog.getLatestDialog();
        // No callback is set for the second dialog, and showing it closes the first.
        util.showBaseDialog(activity, "b", "second", "左", "右", "");
        assertFalse(first.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ft_tipsdialog_positive).performClick();
        // The click on the new dialog records nothing, so the earlier recorder did not carry over.
        assertEquals("[]", choices.toString());
    }
}
