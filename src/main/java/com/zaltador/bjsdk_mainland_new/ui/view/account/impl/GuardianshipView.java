/*
 * Shows a guardianship web page inside the page stack, with a looping loading animation until the
 * page is mostly loaded. setView starts the animation and records an open event with
 * AcquisitionTools. Each onResume installs a progress listener and loads the URL from
 * getGuardinaUrl(context, 1). onDetach records a back event and destroys the web view. The back
 * action replaces this page with a new AccountCenterView instead of popping the stack.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.impl;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.zaltador.bjsdk_mainland_new.widget.FTWebview;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.obbedex.ft_logger.LogProxy;

/**
 * 帐号监护的界面
 *
 */
public class GuardianshipView extends BaseActivityPage {
    private FTWebview webView;
    private ImageView imgLoading;

    public GuardianshipView(Context context,
                            PageManager manager, BJMGFActivity activity) {
        super(ReflectResourceId.getLayoutId(context,
                "bjmgf_sdk_guardianshipofparent_view"), context, manager, activity);
    }

    @Override
    public void setView() {
        hideRightBtn();
        setTopicStr(getString("bjmgf_sdk_floatWindow_accountManager_guardianshipofparentsStr"));
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountCenterView page = new AccountCenterView(context, manager, activity);
                // replacePage swaps in a fresh AccountCenterView rather than returning to whatever
                // page came before.
                manager.replacePage(page);
            }
        });

        webView = (FTWebview) getView("bjmgf_sdk_grandshipwebview");
        imgLoading = (ImageView) getView("bjmgf_sdk_webview_loading");
        // The layout image must hold an AnimationDrawable, or this cast fails; the animation runs
        // until it is hidden.
        AnimationDrawable loadingDrawable = (AnimationDrawable) imgLoading.getDrawable();
        loadingDrawable.start();
        // Logged with an empty second argument for opening; onDetach logs the same event name with
        // "bjmgf_sdk_back".
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,
                "bjmgf_sdk_dock_account_guardianship", "", "");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, together with a fresh loadUrl, so coming back to the page reloads
        // it.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebView progress runs 0 to 100; past 80 the page is shown, so the spinner goes
                // away before loading fully ends.
                if (newProgress > 80) {
                    imgLoading.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        String url = BJMGFSDKTools.getInstance().getGuardinaUrl(context, 1);
        webView.loadUrl(url);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,
                "bjmgf_sdk_dock_account_guardianship", "bjmgf_sdk_back", "");
        // Destroying releases the web view; the page must not be resumed afterwards, since
        // onResume would use the destroyed view.
        if (webView != null) {
            webView.destroy();
        }
        LogProxy.i("GuardianshipView", "onDetach");
    }

}
