/*
 * Base class for pages shown inside a BJMGFDialog. quit() dismisses the dialog, and
 * openWelcomePage closes the dialog and shows a WelComeDialog on the owning Activity after login.
 */
package com.jalvivel.foundation.ui.page;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.zaltador.bjsdk_mainland_new.widget.dialog.WelComeDialog;

/**
 * 显示在 BJMGFDialog 里的页面
 */
public abstract class BaseDialogPage<T> extends BasePage {

    protected BJMGFDialog dialog;

    public BaseDialogPage(int layoutId, Context context, PageManager manager, BJMGFDialog dialog) {
        super(layoutId, context, manager);
        this.dialog = dialog;
    }

    /**
     * 关闭整个对话框
     */
    @Override
    public void quit() {
        dialog.dismiss();
    }

    /**
     * 登录完成：关闭对话框，显示欢迎框
     */
    public void openWelcomePage() {
        // The progress dialog is dismissed before the page dialog, so no spinner is left on screen
        // once the page goes away.
        dismissProgressDialog();
        dialog.dismiss();
        Activity owner = dialog.getActivity();
        // When the dialog has no Activity, the page's own context is used if it is an Activity;
        // otherwise no welcome dialog is shown.
        if (owner == null && context instanceof Activity) {
            owner = (Activity) context;
        }
        // Showing a dialog on an Activity that is finishing can fail with a window error, so in
        // that case the welcome dialog is skipped.
        if (owner != null && !owner.isFinishing()) {
            new WelComeDialog(owner).show();
        }
    }

    /**
     * 显示登录帮助入口（布局里的 bjmgf_sdk_login_help）
     */
    public void showLoginHelp() {
        View help = this.<View>getView("bjmgf_sdk_login_help");
        if (help != null) {
            help.setVisibility(View.VISIBLE);
        }
    }
}
