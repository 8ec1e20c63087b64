package com.chuanglan.shanyan_sdk.listener;

/**
 * Stands in for the Chuanglan one-key login SDK's result callback: a status code (1022 init / pre-login
 * success, 1000 login success) and a message.
 */
public interface OneKeyLoginListener {
    void onResult(int code, String result);
}
