package com.zaltador.bjsdk_mainland_new.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    @Test
    public void exitDialogShowsItsTextsAndEachButtonRunsItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<String>();
        final ExitDialog dialog = new ExitDialog(activity);
        dialog.setTitle("权限申请");
        dialog.setMessage("请在设置中打开短信权限");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add("cancel");
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add("settings");
            }
        });
        dialog.show();

        assertEquals("权限申请", ((TextView) dialog.findViewById(R.id.bjmgf_sdk_dialog_title)).getText().toString());
        assertEquals("请在设置中打开短信权限",
                ((TextView) dialog.findViewById(R.id.bjmgf_sdk_dialog_content)).getText().toString());
        Button positive = (Button) dialog.findViewById(R.id.bjmgf_sdk_dialog_positive_btn);
        assertEquals("去设置", positive.getText().toString());
        assertEquals(View.VISIBLE, positive.getVisibility());

        // 不可取消：返回键不关闭
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        positive.performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bjmgf_sdk_dialog_negative_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[settings, cancel]", clicks.toString());
    }

    @Test
    public void xxDialogFillsItsViewsBeforeShowingAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<String>();
        XXDialog dialog = new XXDialog(activity, R.layout.bjmgf_sdk_real_dialog) {
            @Override
            public void convert(DialogViewHolder holder) {
                holder.setText(R.id.bjmgf_sdk_dialog_title, "提示")
                        .setButtonText(R.id.bjmgf_sdk_dialog_positive_btn, "确定")
                        .setViewViSible(R.id.bjmgf_sdk_dialog_positive_btn)
                        .setOnClick(R.id.bjmgf_sdk_dialog_positive_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clicks.add("ok");
                            }
                        });
            }
        };
        dialog.fromBottom().backgroundLight(0.3).showDialog();
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("提示", ((TextView) shown.findViewById(R.id.bjmgf_sdk_dialog_title)).getText().toString());
        assertTrue(shown.getWindow().getAttributes().windowAnimations != 0);
        shown.findViewById(R.id.bjmgf_sdk_dialog_positive_btn).performClick();
        assertEquals("[ok]", clicks.toString());
        dialog.dismiss();
        assertFalse(shown.isShowing());
    }
}
