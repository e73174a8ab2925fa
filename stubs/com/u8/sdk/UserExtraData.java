package com.u8.sdk;

/** Stand-in for the host framework's UserExtraData: the player's role, as the game fills it in. */
public class UserExtraData {
    String roleID;
    String roleName;
    String roleLevel;
    int serverID;
    String serverName;

    public String getRoleID() { return roleID; }
    public String getRoleName() { return roleName; }
    public String getRoleLevel() { return roleLevel; }
    public int getServerID() { return serverID; }
    public String getServerName() { return serverName; }
}
