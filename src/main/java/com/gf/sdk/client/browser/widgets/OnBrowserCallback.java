/*
 * Callbacks a browser widget's host implements; back and forward availability arrive together in
 * one call.
 */
package com.gf.sdk.client.browser.widgets;

public interface OnBrowserCallback {

    void onReceiveTitle(String title);

    void onRefresh();

    void onClose();

    void onReceivedError(int errorCode, String description);

    void onChangeState(boolean canGoBack, boolean canGoForward);

    void onRefetchAccessToken();
}
