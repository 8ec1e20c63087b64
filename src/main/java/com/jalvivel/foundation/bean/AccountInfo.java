/*
 * Plain mutable holder of seven strings; each is null until its setter runs, and nothing is
 * checked, derived or synchronized.
 */
package com.jalvivel.foundation.bean;

/**
 * 账号中心显示的账号信息。
 */
public class AccountInfo {

    private String uid;
    private String pp;
    private String mobile;
    private String email;
    private String authState;
    private String realName;
    private String identity;

    /**
     * Getters return exactly what the matching setter stored, null included.
     */
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getPp() { return pp; }
    public void setPp(String pp) { this.pp = pp; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getAuthState() { return authState; }
    public void setAuthState(String authState) { this.authState = authState; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getIdentity() { return identity; }
    public void setIdentity(String identity) { this.identity = identity; }
}
