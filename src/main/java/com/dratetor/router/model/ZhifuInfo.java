/*
 * Built by from(), which reads the pay params once; with no setters the order and product fields
 * stay as the game sent them, all as text, count and cash included.
 */
package com.dratetor.router.model;

import com.dratetor.router.utils.Params;

/**
 * A payment the game asks for, read from the pay event's params.
 */
public class ZhifuInfo {

    private String gameOrderNo = "";
    private String gameProductId = "";
    private String gameProductName = "";
    private String gameCount = "";
    private String gameCash = "";
    private String serverId = "";
    private String roleId = "";

    public static ZhifuInfo from(Params params) {
        ZhifuInfo info = new ZhifuInfo();
        // Each game field accepts a short key or a game-prefixed one, such as orderNo or
        // gameOrderNo.
        info.gameOrderNo = params.getString("orderNo", "gameOrderNo");
        info.gameProductId = params.getString("productId", "gameProductId");
        info.gameProductName = params.getString("productName", "gameProductName");
        info.gameCount = params.getString("count", "gameCount");
        info.gameCash = params.getString("cash", "gameCash");
        // serverId and roleId are read under one key each.
        info.serverId = params.getString("serverId");
        info.roleId = params.getString("roleId");
        return info;
    }

    public String getGameOrderNo() { return gameOrderNo; }
    public String getGameProductId() { return gameProductId; }
    public String getGameProductName() { return gameProductName; }
    public String getGameCount() { return gameCount; }
    public String getGameCash() { return gameCash; }
    public String getServerId() { return serverId; }
    public String getRoleId() { return roleId; }
}
