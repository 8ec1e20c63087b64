/*
 * Holds the logged-in account; EventManage.login fills a new one and logout swaps in a blank one,
 * so empty strings mean nobody is logged in.
 */
package com.dratetor.router.model;

/**
 * The channel account that is logged in now.
 */
public class AccountInfo {

    private String uid = "";
    private String token = "";
    private String passport = "";

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getPassport() { return passport; }
    public void setPassport(String passport) { this.passport = passport; }
}
