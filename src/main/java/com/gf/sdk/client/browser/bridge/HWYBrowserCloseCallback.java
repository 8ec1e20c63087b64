/*
 * Called from the browser activity's finish, at most once per window.
 */
package com.gf.sdk.client.browser.bridge;

/**
 * 浏览器窗口关闭后的回调
 */
public interface HWYBrowserCloseCallback {

    void onClose();
}
