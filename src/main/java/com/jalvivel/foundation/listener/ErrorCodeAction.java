/*
 * Callback with no arguments that runs once an error code has been handled.
 */
package com.jalvivel.foundation.listener;

/**
 * 错误码处理后要执行的动作。
 */
public interface ErrorCodeAction {
    void doAction();
}
