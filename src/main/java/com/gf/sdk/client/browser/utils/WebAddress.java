/*
 * Parses an address once in the constructor into normalized parts, which toString rebuilds; an
 * unparseable address or one without a host makes the constructor throw IllegalArgumentException.
 */
package com.gf.sdk.client.browser.utils;

import java.net.URI;
import java.util.Locale;

/**
 * 规范网址: 没有协议时补 http,协议和主机转小写,去掉默认端口,空路径补 "/"。无法解析时抛出异常。
 */
public class WebAddress {

    private final String scheme;
    private final String authInfo;
    private final String host;
    private final int port;
    private final String path;

    public WebAddress(String address) {
        if (address == null) {
            throw new IllegalArgumentException("address is null");
        }
        String text = address.trim();
        if (!text.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*")) {
            text = "http://" + text;
        }
        URI uri = URI.create(text);
        if (uri.getHost() == null || uri.getHost().isEmpty()) {
            throw new IllegalArgumentException("bad address: " + address);
        }
        scheme = uri.getScheme().toLowerCase(Locale.ROOT);
        authInfo = uri.getRawUserInfo();
        host = uri.getHost().toLowerCase(Locale.ROOT);
        int p = uri.getPort();
        if ((p == 80 && scheme.equals("http")) || (p == 443 && scheme.equals("https"))) {
            p = -1;
        }
        port = p;
        // Path, query and fragment keep their raw encoding and case; only an empty path becomes /.
        String rawPath = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            rawPath += "?" + uri.getRawQuery();
        }
        if (uri.getRawFragment() != null) {
            rawPath += "#" + uri.getRawFragment();
        }
        path = rawPath;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(scheme).append("://");
        if (authInfo != null) {
            sb.append(authInfo).append('@');
        }
        sb.append(host);
        if (port != -1) {
            sb.append(':').append(port);
        }
        return sb.append(path).toString();
    }
}
