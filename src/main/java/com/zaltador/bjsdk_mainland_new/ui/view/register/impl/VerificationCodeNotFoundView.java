/*
 * Page shown in the SDK dialog from the layout named in its constructor, with an empty setView, so
 * the layout content is shown as it is. Its only behavior is a close button that dismisses the
 * entire dialog instead of returning to the previous page.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.register.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

public class VerificationCodeNotFoundView extends BaseDialogPage {
    private static final String TAG = "Verification_TAG";
    private ImageView logoId;
    private LinearLayout backLayout;
    public VerificationCodeNotFoundView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_modify_msg_not_received"), context, manager, dialog);
    }

    @Override
    public void onCreateView(View view) {
        View closePhoneVerifyView = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_close_button"));
        // The listener is attached before super.onCreateView runs; the lookup result is used with
        // no null check.
        closePhoneVerifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        super.onCreateView(view);
    }
    @Override
    public void setView() {

    }

}
