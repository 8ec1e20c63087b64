/*
 * Process-wide session singleton: init replaces every session field at once, and getters read them
 * back under the same lock. setAutoRegister separately replaces the role map. Every public method
 * is synchronized on the instance, so a reader never sees a half-finished init.
 */
package com.gf.sdk.client.usdk;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户会话: 保存游戏登录后的 appid、token 和用户 id,供红点接口使用;setAutoRegister 保存角色信息。
 */
public class USdk {

    private static final String TAG = "HWYBrowser_USdk";
    /**
     * Code passed to the callback when init receives a null or empty token.
     */
    public static final int CODE_TOKEN_EMPTY = -1;

    /**
     * -1 until init runs.
     */
    private int appId = -1;
    private String channel;
    private String accessToken;
    private String uuid;
    private String oprId;
    private String productId;
    private String rzType;
    private IUSdkCallback callback;
    private final Map<String, Object> roleInfo = new HashMap<>();

    private static class Holder {
        private static final USdk INSTANCE = new USdk();
    }

    public static USdk getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized void init(int appid, String channel, String token, String uuid, String uid,
                                  String productId, String rzType, IUSdkCallback callback) {
        this.appId = appid;
        this.channel = channel;
        this.accessToken = token;
        this.uuid = uuid;
        this.oprId = uid;
        this.productId = productId;
        this.rzType = rzType;
        this.callback = callback;
        Log.d(TAG, "init: appid = " + appid + " channel = " + channel + " productId = " + productId);
        // The callback runs on the calling thread while the lock is held; the lock is reentrant,
        // so the callback may call into USdk on that thread, but other threads wait.
        if (TextUtils.isEmpty(token) && callback != null) {
            callback.onAccessTokenExpired(CODE_TOKEN_EMPTY, "token is empty");
        }
    }

    public synchronized void setAutoRegister(String roleName, String sex, long createTime, String version, String os,
                                             long roleId, long serverId, String sdkVersion, String headUrl, String mac) {
        // Clearing first means each call fully replaces the previous role, with the long arguments
        // boxed as Long.
        roleInfo.clear();
        roleInfo.put("rolename", roleName);
        roleInfo.put("sex", sex);
        roleInfo.put("createtime", createTime);
        roleInfo.put("version", version);
        roleInfo.put("os", os);
        roleInfo.put("roleid", roleId);
        roleInfo.put("serverid", serverId);
        roleInfo.put("sdkv", sdkVersion);
        roleInfo.put("headurl", headUrl);
        roleInfo.put("mac", mac);
    }

    public synchronized int getAppId() {
        return appId;
    }

    public synchronized String getAccessToken() {
        return accessToken;
    }

    public synchronized String getOprId() {
        return oprId;
    }
}
