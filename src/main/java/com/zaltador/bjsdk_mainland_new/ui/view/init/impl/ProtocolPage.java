/*
 * Dialog page showing a user agreement in a WebView. setView loads the given URL, or the
 * configured agreement URL when none was given, and the close button dismisses the dialog.
 * onDetach destroys the WebView.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.init.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;

/**
 * 用户协议：打开给定地址，没有时打开配置的用户协议地址
 */
public class ProtocolPage extends BaseDialogPage {

    private final String url;
    private WebView webView;

    public ProtocolPage(Context context, PageManager manager, BJMGFDialog dialog, String url) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_protocol_page"), context, manager, dialog);
        this.url = url;
    }

    @Override
    public void setView() {
        webView = (WebView) getView("bjmgf_sdk_protocol_webview");
        // With a plain WebViewClient, links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
        getView("bjmgf_sdk_protocol_close").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    String getUrl() {
        // For example, a null or "" url loads the URL from BaseDomainUtility.
        return TextUtils.isEmpty(url) ? BaseDomainUtility.getInstance().getUserAgreementUrl(context) : url;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // webView is assigned in setView, so this relies on setView having run before the page is
        // detached.
        webView.destroy();
    }
}
