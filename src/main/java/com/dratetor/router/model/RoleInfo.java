package com.dratetor.router.model;

import com.dratetor.router.utils.Params;

/**
 * The game role the player plays now, as the game reports it on enter game, create role and level change.
 */
public class RoleInfo {

    private String id = "";
    private String name = "";
    private String level = "";
    private String serverId = "";
    private String serverName = "";
    private String party = "";
    private String partyId = "";
    private String profession = "";
    private String serverIdFromHelper = "";

    /** Takes every role value the params hold; values they lack stay as they were. */
    public void update(Params params) {
        id = pick(params, id, "roleId", "id");
        name = pick(params, name, "roleName", "name");
        level = pick(params, level, "roleLevel", "level");
        serverId = pick(params, serverId, "serverId");
        serverName = pick(params, serverName, "serverName");
        party = pick(params, party, "partyName", "party");
        partyId = pick(params, partyId, "partyId");
        profession = pick(params, profession, "profession");
    }

    private static String pick(Params params, String old, String... keys) {
        String value = params.getString(keys);
        return value.isEmpty() ? old : value;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getLevel() { return level; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getParty() { return party; }
    public String getPartyId() { return partyId; }
    public String getProfession() { return profession; }
    public String getServerIdFromHelper() { return serverIdFromHelper; }
    public void setServerIdFromHelper(String serverIdFromHelper) { this.serverIdFromHelper = serverIdFromHelper; }
}
