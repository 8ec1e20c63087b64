/*
 * Callbacks a page implements to learn whether a request succeeded or failed, with the failure
 * message.
 */
package com.jalvivel.foundation.ui;

/**
 * 页面回调：请求成功、失败
 */
public interface IBaseView {

    void showSuccess();

    void showError(String msg);
}
