/*
 * Maps each protocol choice to the scheme text that BaseSdkTools.withScheme puts in front of a
 * domain that has no scheme.
 */
package com.jalvivel.foundation.config;

/**
 * 访问SDK域名时用的协议。
 */
public enum NetWorkEnvConstants {
    HTTP("http://"), HTTPS("https://");

    private final String scheme;

    NetWorkEnvConstants(String scheme) {
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }
}
