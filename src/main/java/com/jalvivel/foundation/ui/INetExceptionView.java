/*
 * Callback a page implements to show its own view when a network error occurs.
 */
package com.jalvivel.foundation.ui;

/**
 * 网络异常时的页面回调
 */
public interface INetExceptionView {

    void showNetExceptionView();
}
