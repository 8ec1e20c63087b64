/*
 * HttpUtility puts GET params into the url and sends POST params as a form.
 */
package com.obbedex.http.config;

/**
 * 请求方式。
 */
public enum HttpMethod {
    GET, POST
}
