/*
 * Holds the region, host, HTTPS flag and headers set on a Builder; builder() copies the headers,
 * so later addHeader calls leave a built config unchanged.
 */
package com.tencent.cos.xml;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for the COS SDK's service settings (the SDK is not served here): region, host, headers. */
public class CosXmlServiceConfig {

    private final String region;
    private final String host;
    private final boolean https;
    private final Map<String, String> headers;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        host = builder.host;
        https = builder.https;
        headers = new LinkedHashMap<>(builder.headers);
    }

    public String getRegion() {
        return region;
    }

    public String getHost() {
        return host;
    }

    public boolean isHttps() {
        return https;
    }

    public static class Builder {
        private String region;
        private String host;
        private boolean https;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
