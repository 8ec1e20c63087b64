/*
 * Carries the uid and token returned by HWY authorization login; both are null until set and
 * nothing here checks them.
 */
package com.zaltador.bjsdk_mainland_new.model.entity;

/**
 * HWY app 授权登录回传的账号信息
 */
public class HwyLoginBean {

    private String uid;
    private String token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
