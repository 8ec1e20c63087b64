/*
 * Confirmation page for quitting the game, with two buttons. Both buttons close the hosting
 * dialog. Only "sure" then posts a BJMGFSdkEvent with code 5 on the default EventBus for whoever
 * listens to act on.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.logout;

import android.content.Context;
import android.view.View;

import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_eventbus.EventBus;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;

/**
 * 退出游戏确认：确定后通知游戏退出（事件 5）
 */
public class LogoutView extends BaseDialogPage {

    public LogoutView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_logout_view"), context, manager, dialog);
    }

    @Override
    public void setView() {
        getView("bjmgf_sdk_logout_sure").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the event goes out, so a listener that ends the game
                // does not race with a still-open dialog.
                dialog.dismiss();
                EventBus.getDefault().post(new BJMGFSdkEvent(5));
            }
        });
        // Cancel only closes the dialog and posts no event, so the game keeps running.
        getView("bjmgf_sdk_logout_cancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
