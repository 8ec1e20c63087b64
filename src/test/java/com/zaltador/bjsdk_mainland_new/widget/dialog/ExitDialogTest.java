/*
 * Checks three dialogs: ExitDialog as PermissionHelper shows it when asking the user to open the
 * app's settings, ExitDialog's background colour setter, and XXDialog, whose subclass fills a
 * layout through convert before it is shown. ShadowDialog supplies the most recently shown dialog,
 * and the activity's shadow records any activity a dialog starts.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.utils.PermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    @Test
    public void permissionHelperOpensTheExitDialogAndItsButtonsWork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The message passed here becomes the dialog's content, while the title and both button
        // labels stay fixed.
        PermissionHelper.getHelper(activity).openSettingActivity("发送短信失败，请在设置中允许本应用发送短信");
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", text(dialog, R.id.bjmgf_sdk_dialog_title));
        assertEquals("发送短信失败，请在设置中允许本应用发送短信", text(dialog, R.id.bjmgf_sdk_dialog_content));
        assertEquals("确定", text(dialog, R.id.bjmgf_sdk_dialog_positive_btn));
        assertEquals("取消", text(dialog, R.id.bjmgf_sdk_dialog_negative_btn));

        // 不可取消：返回键不关闭
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bjmgf_sdk_dialog_positive_btn).performClick();
        assertFalse(dialog.isShowing());
        // The positive button starts the system page with this app's details, addressed by a
        // package: URI built from the activity's package name.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());

        PermissionHelper.getHelper(activity).openSettingActivity("再试一次");
        ExitDialog second = (ExitDialog) ShadowDialog.getLatestDialog();
        second.findViewById(R.id.bjmgf_sdk_dialog_negative_btn).performClick();
        assertFalse(second.isShowing());
        // getNextStartedActivity removes the intent it returns, so the settings intent from the
        // first dialog is already gone, and null shows that the negative button started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backgroundColorPaintsTheDialog() {
        ExitDialog dialog = new ExitDialog(Robolectric.buildActivity(Activity.class).setup().get());
        // The colour is applied as a ColorDrawable on the root view, which is why the background
        // can be cast and its colour read back.
        dialog.setDialogBackgroundColor(Color.WHITE);
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.findViewById(R.id.bjmgf_sdk_dialog_root).getBackground()).getColor());
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void xxDialogFillsItsViewsBeforeShowingAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<String>();
        // An anonymous subclass of XXDialog: convert receives a holder for the inflated layout and
        // chains setters that each return the holder, setting the title, the button label and
        // visibility, and a click listener that logs ok.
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
        // The platform dialog that showDialog displays is taken from ShadowDialog, and its views
        // show what convert set.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("提示", ((TextView) shown.findViewById(R.id.bjmgf_sdk_dialog_title)).getText().toString());
        // fromBottom gives the window a non-zero animation resource.
        assertTrue(shown.getWindow().getAttributes().windowAnimations != 0);
        shown.findViewById(R.id.bjmgf_sdk_dialog_positive_btn).performClick();
        assertEquals("[ok]", clicks.toString());
        // Dismissing through XXDialog hides the platform dialog fetched above.
        dialog.dismiss();
        assertFalse(shown.isShowing());
    }
}
