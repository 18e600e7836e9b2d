/*
 * Wraps the page's role JSON and reads each field by key with optString, so a missing key reads as
 * an empty string; the level stays a string, as in "7".
 */
package com.evtalix.channel;

import org.json.JSONObject;

/**
 * The role that the game reports, as the page hands it over: one JSON object.
 */
public class RoleInfo
{
    private final JSONObject mJson;

    public RoleInfo(JSONObject json)
    {
        mJson = json;
    }

    public String getServerId()
    {
        return mJson.optString("serverId");
    }

    public String getServerName()
    {
        return mJson.optString("serverName");
    }

    public String getRoleName()
    {
        return mJson.optString("roleName");
    }

    public String getRoleId()
    {
        return mJson.optString("roleId");
    }

    public String getRoleLevel()
    {
        return mJson.optString("roleLevel");
    }
}
