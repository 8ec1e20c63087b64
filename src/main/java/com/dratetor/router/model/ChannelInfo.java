/*
 * Filled by the channel and read by EventManage.login and the login and register fan-outs; every
 * field starts as an empty string, so unset values reach the game as "".
 */
package com.dratetor.router.model;

/**
 * A channel account as the channel reports it at login or registration.
 */
public class ChannelInfo {

    /**
     * EventManage.login treats an empty uid as a failed login, so a channel must set it for
     * doLogin to report success.
     */
    private String uid = "";
    private String token = "";
    private String password = "";
    private String loginType = "";
    private String designatedAccount = "";
    private String msg = "";
    private String pp = "";
    /**
     * Sent to the game under the key extE5 with the login result.
     */
    private String extE5 = "";
    /**
     * Copied into AccountInfo at login beside uid and token, but not put into the data sent to the
     * game.
     */
    private String passport = "";

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getLoginType() { return loginType; }
    public void setLoginType(String loginType) { this.loginType = loginType; }
    public String getDesignatedAccount() { return designatedAccount; }
    public void setDesignatedAccount(String designatedAccount) { this.designatedAccount = designatedAccount; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getPp() { return pp; }
    public void setPp(String pp) { this.pp = pp; }
    public String getExtE5() { return extE5; }
    public void setExtE5(String extE5) { this.extE5 = extE5; }
    public String getPassport() { return passport; }
    public void setPassport(String passport) { this.passport = passport; }
}
