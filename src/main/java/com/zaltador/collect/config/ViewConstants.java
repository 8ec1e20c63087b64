/*
 * Each of the eight constants holds its own name as its value. Six are event results in success
 * and failure pairs (plain, app login and guest), and two are control ids.
 */
package com.zaltador.collect.config;

/**
 * 采集事件里用的控件与结果名。
 */
public class ViewConstants {
    public static final String sdk_event_success = "sdk_event_success";
    public static final String sdk_event_failure = "sdk_event_failure";
    public static final String sdk_event_applogin_success = "sdk_event_applogin_success";
    public static final String sdk_event_applogin_failure = "sdk_event_applogin_failure";
    public static final String sdk_event_guest_success = "sdk_event_guest_success";
    public static final String sdk_event_guest_failure = "sdk_event_guest_failure";
    public static final String bjmgf_sdk_closeId = "bjmgf_sdk_closeId";
    public static final String bjmgf_sdk_account_login_forgetTextViewId = "bjmgf_sdk_account_login_forgetTextViewId";
}
