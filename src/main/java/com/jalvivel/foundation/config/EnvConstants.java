/*
 * Lists the three environments the SDK can be set to run in.
 */
package com.jalvivel.foundation.config;

/**
 * SDK运行的环境。
 */
public enum EnvConstants {
    PRODUCE, TEST, DEVELOP
}
