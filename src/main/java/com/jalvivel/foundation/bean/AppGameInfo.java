/*
 * Lazily created process-wide holder of the current role and server, with plain setters and one
 * call that empties it.
 */
package com.jalvivel.foundation.bean;

/**
 * 当前游戏角色信息（区服、角色），切换账号时清空。
 */
public class AppGameInfo {

    private static volatile AppGameInfo instance;

    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;

    public static AppGameInfo getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check skip the lock
        // after creation, and the second check stops two racing threads from both creating one.
        if (instance == null) {
            synchronized (AppGameInfo.class) {
                if (instance == null) {
                    instance = new AppGameInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Nulls all four fields but keeps the same instance, so held references see the cleared state.
     */
    public void clearCurrGameInfo() {
        roleId = null;
        roleName = null;
        serverId = null;
        serverName = null;
    }

    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
}
