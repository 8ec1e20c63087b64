package com.dratetor.router.component;

import com.dratetor.router.listener.DownloadUrlCallback;
import com.dratetor.router.model.AccountInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.utils.Params;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The channel component: the one that logs the player in and takes payments. The router's own events
 * (init, login, logout, pay, exit, role) reach it; its results go out through EventManage.
 */
public abstract class ExtendChannelComponent extends ExtendServiceComponent {

    private final Map<String, Object> channelParams = new ConcurrentHashMap<>();
    private AccountInfo accountInfo = new AccountInfo();

    public abstract void login();

    public abstract void logout();

    public abstract void zhifu(ZhifuInfo info);

    public abstract void exitGame();

    public abstract String uuid();

    public abstract String appid();

    public abstract String token();

    public abstract String uid();

    public abstract String omCode();

    public abstract void enterGame(Params params);

    public abstract void levelChange(Params params);

    public abstract void createRole(Params params);

    /** The ad code of this build, from the project's settings. */
    public String getAdCode() {
        return projectInfo().getAdCode();
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo == null ? new AccountInfo() : accountInfo;
    }

    public void putParam(String key, Object value) {
        if (value == null) {
            channelParams.remove(key);
        } else {
            channelParams.put(key, value);
        }
    }

    public Object getParam(String key) {
        return channelParams.get(key);
    }

    /**
     * Where this channel wants updates downloaded from: the "updateUrl" of its settings, or "" when it
     * has none of its own and the server's address is used.
     */
    public void getUpdateDownloadUrl(DownloadUrlCallback callback) {
        callback.onDownloadUrl(getComponentParams("updateUrl"));
    }
}
