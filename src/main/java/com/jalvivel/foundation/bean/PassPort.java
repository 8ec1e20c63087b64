/*
 * Holds a logged-in account's credentials and status as plain strings, including time. Every field
 * is a bare property with no checks. BaseSdkTools keeps the current PassPort and reads its pp
 * through isUserTryPlay to decide whether the account is a guest.
 */
package com.jalvivel.foundation.bean;

/**
 * 登录后的账号凭证，本地账号列表与外部存储的账号文件都以它的JSON保存。
 */
public class PassPort {

    private String uid;
    private String token;
    /**
     * BaseSdkTools.isUserTryPlay treats this value as a guest account when it starts with "guest_"
     * or equals the device's stored trykey.
     */
    private String pp;
    private String sp;
    private String passWord;
    private String authType;
    private String authState;
    private String mobile;
    private String bmv;
    private String fcode;
    private String fmsg;
    private String fparam;
    private String time;
    private String serverId;
    private String gameExt;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getPp() { return pp; }
    public void setPp(String pp) { this.pp = pp; }
    public String getSp() { return sp; }
    public void setSp(String sp) { this.sp = sp; }
    public String getPassWord() { return passWord; }
    public void setPassWord(String passWord) { this.passWord = passWord; }
    public String getAuthType() { return authType; }
    public void setAuthType(String authType) { this.authType = authType; }
    public String getAuthState() { return authState; }
    public void setAuthState(String authState) { this.authState = authState; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getBmv() { return bmv; }
    public void setBmv(String bmv) { this.bmv = bmv; }
    public String getFcode() { return fcode; }
    public void setFcode(String fcode) { this.fcode = fcode; }
    public String getFmsg() { return fmsg; }
    public void setFmsg(String fmsg) { this.fmsg = fmsg; }
    public String getFparam() { return fparam; }
    public void setFparam(String fparam) { this.fparam = fparam; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getGameExt() { return gameExt; }
    public void setGameExt(String gameExt) { this.gameExt = gameExt; }

    /**
     * The text contains only uid, pp, authType and authState, and leaves token, passWord, mobile
     * and the other fields out, so logging a PassPort does not print them.
     */
    @Override
    public String toString() {
        return "PassPort{uid=" + uid + ", pp=" + pp + ", authType=" + authType + ", authState=" + authState + "}";
    }
}
