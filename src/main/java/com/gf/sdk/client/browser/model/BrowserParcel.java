/*
 * Immutable carrier of a browser window's URL, two colours, extra parameters and close callback,
 * set once in the constructor and read through getters.
 */
package com.gf.sdk.client.browser.model;

import com.gf.sdk.client.browser.bridge.HWYBrowserCloseCallback;

import java.util.Map;

/**
 * 打开浏览器窗口所需的数据
 */
public class BrowserParcel {

    private final String url;
    private final int bgColor;
    private final int statusBarColor;
    private final Map<String, String> params;
    private final HWYBrowserCloseCallback closeCallback;

    public BrowserParcel(String url, int bgColor, int statusBarColor, Map<String, String> params,
                         HWYBrowserCloseCallback closeCallback) {
        this.url = url;
        this.bgColor = bgColor;
        this.statusBarColor = statusBarColor;
        // The map is stored as passed, not copied, so later changes by the caller show through
        // getParams; null is accepted for every reference field.
        this.params = params;
        this.closeCallback = closeCallback;
    }

    public String getUrl() {
        return url;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public HWYBrowserCloseCallback getCloseCallback() {
        return closeCallback;
    }
}
