/*
 * Holds the user name of one previously logged-in account; the name is null until set.
 */
package com.zaltador.bjsdk_mainland_new.model.entity;

/**
 * 本设备上登录过的账号（找回账号列表的一项）
 */
public class FindAccountInfo {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
