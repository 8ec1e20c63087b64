/*
 * Settings read once by from(); with private fields and no setters an instance stays as read.
 * EventManage checks isYc to decide whether results also go to the game host.
 */
package com.dratetor.router.model;

import com.alibaba.fastjson.JSONObject;

/**
 * The project's own settings ("project" in assets/project_info.json): which game and channel this
 * build is for.
 */
public class ProjectInfo {

    private String appId = "";
    private String appKey = "";
    private String appTitle = "";
    private String channel = "";
    private String extraSign = "";
    private String serverVersion = "";
    private String adCode = "";
    private boolean isYc;
    private int enterType;
    private boolean preStatus;
    private boolean interruptExitGame;

    public static ProjectInfo from(JSONObject json) {
        ProjectInfo info = new ProjectInfo();
        // A null object yields defaults: empty strings, false flags and enterType 0.
        if (json == null) {
            return info;
        }
        info.appId = text(json, "appId");
        info.appKey = text(json, "appKey");
        info.appTitle = text(json, "appTitle");
        info.channel = text(json, "channel");
        info.extraSign = text(json, "extraSign");
        info.serverVersion = text(json, "serverVersion");
        info.adCode = text(json, "adCode");
        // getBooleanValue and getIntValue give false and 0 for an absent key, so a missing flag
        // does not throw.
        info.isYc = json.getBooleanValue("isYc");
        info.enterType = json.getIntValue("enterType");
        info.preStatus = json.getBooleanValue("preStatus");
        info.interruptExitGame = json.getBooleanValue("interruptExitGame");
        return info;
    }

    /**
     * getString turns a non-string value into text, so a numeric appId 1001 becomes "1001"; only
     * an absent or null key becomes empty.
     */
    private static String text(JSONObject json, String key) {
        String value = json.getString(key);
        return value == null ? "" : value;
    }

    public String getAppId() { return appId; }
    public String getAppKey() { return appKey; }
    public String getAppTitle() { return appTitle; }
    public String getChannel() { return channel; }
    public String getExtraSign() { return extraSign; }
    public String getServerVersion() { return serverVersion; }
    public String getAdCode() { return adCode; }
    public boolean isYc() { return isYc; }
    public int getEnterType() { return enterType; }
    public boolean isPreStatus() { return preStatus; }
    public boolean isInterruptExitGame() { return interruptExitGame; }
}
