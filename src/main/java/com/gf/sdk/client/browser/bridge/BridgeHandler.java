/*
 * Native code that a page calls by name; replies go through the given function.
 */
package com.gf.sdk.client.browser.bridge;

/**
 * 页面调用的原生处理器
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
