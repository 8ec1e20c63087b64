/*
 * Holds the phone number, operator and protocol details, token and supplier from one-key login
 * pre-fetch as plain strings; BaseSdkTools keeps one such object through saveEasyLoginData, where
 * null means no number was fetched.
 */
package com.jalvivel.foundation.bean;

/**
 * 一键登录预取号的结果：脱敏手机号、运营商及其协议。
 */
public class EasyLoginData {

    private String number;
    private String operatorName;
    private String protocolName;
    private String protocolUrl;
    private String token;
    private String sdkSupplier;

    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getOperatorName() { return operatorName; }
    public void setOperatorName(String operatorName) { this.operatorName = operatorName; }
    public String getProtocolName() { return protocolName; }
    public void setProtocolName(String protocolName) { this.protocolName = protocolName; }
    public String getProtocolUrl() { return protocolUrl; }
    public void setProtocolUrl(String protocolUrl) { this.protocolUrl = protocolUrl; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getSdkSupplier() { return sdkSupplier; }
    public void setSdkSupplier(String sdkSupplier) { this.sdkSupplier = sdkSupplier; }
}
