/*
 * Shows a caller-supplied message in a dialog page that has an X close control and a confirm
 * button. Each tap is reported to AcquisitionTools under one page id and passed to the
 * DialogAction callback, and then the dialog is dismissed. The page's display is reported once
 * from onCreateView with an empty action name.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.login.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.widget.dialog.DialogWithClose;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

/**
 * @Description <p>带X关闭的dialog</p>
 */
public class DialogWithClosePage extends BaseDialogPage {


    private final String TAG = DialogWithClosePage.class.getSimpleName();

    private DialogWithClose.DialogAction dialogAction;

    private String text;

    /**
     * Page id used for all three analytics events: page shown, close tapped and OK tapped.
     */
    private String pageId = "Anti_indulgence";


    public DialogWithClosePage(Context context, DialogWithClose.DialogAction dialogAction, String text, PageManager manager,
                               BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_with_close_dialog_page"), context, manager, dialog);
        // Both click handlers dismiss the dialog held in this inherited field.
        this.dialog = dialog;
        this.dialogAction = dialogAction;
        // The text goes into the content TextView in setView, so a value changed after that is not
        // shown.
        this.text = text;

    }

    @Override
    public void setView() {
        ((TextView) getView("bjmgf_sdk_young_warn_dialog_content")).setText(text);
        ((RelativeLayout) (getView("bjmgf_sdk_closeLlId"))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, pageId,
                        "close", "");
                // The callback runs before dismiss, so it still sees the dialog showing.
                dialogAction.doClose();
                dialog.dismiss();
            }
        });


        ((Button) (getView("bjmgf_sdk_sure"))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, pageId,
                        "ok", "");
                dialogAction.doSure();
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // The empty action name marks a page display rather than a click, as opposed to the
        // "close" and "ok" actions.
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, pageId,
                "", "");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
