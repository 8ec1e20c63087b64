/*
 * Page shown when the device has no network connection. One button opens the system wireless
 * settings. The other button checks connectivity again and, once online, swaps this dialog for a
 * fresh InitDialog on the same activity.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.network;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.zaltador.bjsdk_mainland_new.widget.dialog.InitDialog;

/**
 * 网络不可用：去设置网络，或连上后重试初始化
 */
public class CheckNetworkView extends BaseDialogPage {

    public CheckNetworkView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_check_network"), context, manager, dialog);
    }

    @Override
    public void setView() {
        getView("bjmgf_sdk_network_setting").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_WIRELESS_SETTINGS opens the system network settings screen, and the user
                // comes back to this page by hand.
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                // NEW_TASK is needed because this context may not be an Activity, and starting an
                // activity from a non-Activity context requires the flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        getView("bjmgf_sdk_network_retry").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Still offline: shows the network error toast and keeps this page open, so the
                // user can retry again.
                if (!Utility.isConnected(context)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_net_error"), true);
                    return;
                }
                // This dialog is dismissed first, then a new InitDialog is built on the same
                // activity, which starts initialization over.
                dialog.dismiss();
                new InitDialog(context, dialog.getActivity()).show();
            }
        });
    }
}
