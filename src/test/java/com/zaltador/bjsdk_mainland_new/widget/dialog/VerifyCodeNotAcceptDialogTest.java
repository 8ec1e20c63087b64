/*
 * Shows VerifyCodeNotAcceptDialog on a Robolectric activity and checks the page it hosts, its help
 * text and how it closes.
 */
package com.zaltador.bjsdk_mainland_new.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;
import com.zaltador.bjsdk_mainland_new.ui.view.register.impl.VerificationCodeNotFoundView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifyCodeNotAcceptDialogTest {

    @Test
    public void showsTheHelpTextAndCloseDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyCodeNotAcceptDialog dialog = new VerifyCodeNotAcceptDialog(activity);
        dialog.show();

        // The dialog's page manager holds a VerificationCodeNotFoundView as its current page, and
        // that page supplies the title and content views read below.
        assertTrue(dialog.getManager().getCurrentPage() instanceof VerificationCodeNotFoundView);
        assertEquals("收不到验证码？",
                ((TextView) dialog.findViewById(R.id.bjmgf_sdk_msg_not_received_title)).getText().toString());
        // Only part of the content is matched, so the rest of the help text can change without
        // breaking the test.
        assertTrue(((TextView) dialog.findViewById(R.id.bjmgf_sdk_msg_not_received_content)).getText()
                .toString().contains("拦截"));

        // 返回键不关闭，只有关闭按钮关闭
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bjmgf_sdk_close_button).performClick();
        assertFalse(dialog.isShowing());
    }
}
