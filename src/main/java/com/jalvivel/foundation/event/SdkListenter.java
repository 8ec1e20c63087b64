/*
 * Single callback by which the SDK hands the integrating app an int result code and a string
 * payload.
 */
package com.jalvivel.foundation.event;

/**
 * SDK回调给接入方的结果：code为回调类型，obj为附带的信息。
 */
public interface SdkListenter {
    void callback(int code, String obj);
}
