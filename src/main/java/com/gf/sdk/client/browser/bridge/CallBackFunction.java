/*
 * Receives one reply string from the other side of the bridge.
 */
package com.gf.sdk.client.browser.bridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
