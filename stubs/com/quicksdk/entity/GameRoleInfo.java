/* Stand-in for the channel SDK, which no registry serves: only what the app calls. */
package com.quicksdk.entity;

public class GameRoleInfo
{
    private String mServerID;
    private String mServerName;
    private String mGameRoleName;
    private String mGameRoleID;
    private String mGameBalance;
    private String mVipLevel;
    private String mGameUserLevel;
    private String mPartyName;
    private String mRoleCreateTime;
    private String mPartyId;
    private String mGameRoleGender;
    private String mGameRolePower;
    private String mPartyRoleId;
    private String mPartyRoleName;
    private String mProfessionId;
    private String mProfession;
    private String mFriendlist;

    public void setServerID(String serverID)
    {
        mServerID = serverID;
    }

    public String getServerID()
    {
        return mServerID;
    }

    public void setServerName(String serverName)
    {
        mServerName = serverName;
    }

    public String getServerName()
    {
        return mServerName;
    }

    public void setGameRoleName(String gameRoleName)
    {
        mGameRoleName = gameRoleName;
    }

    public String getGameRoleName()
    {
        return mGameRoleName;
    }

    public void setGameRoleID(String gameRoleID)
    {
        mGameRoleID = gameRoleID;
    }

    public String getGameRoleID()
    {
        return mGameRoleID;
    }

    public void setGameBalance(String gameBalance)
    {
        mGameBalance = gameBalance;
    }

    public void setVipLevel(String vipLevel)
    {
        mVipLevel = vipLevel;
    }

    public void setGameUserLevel(String gameUserLevel)
    {
        mGameUserLevel = gameUserLevel;
    }

    public String getGameUserLevel()
    {
        return mGameUserLevel;
    }

    public void setPartyName(String partyName)
    {
        mPartyName = partyName;
    }

    public void setRoleCreateTime(String roleCreateTime)
    {
        mRoleCreateTime = roleCreateTime;
    }

    public void setPartyId(String partyId)
    {
        mPartyId = partyId;
    }

    public void setGameRoleGender(String gameRoleGender)
    {
        mGameRoleGender = gameRoleGender;
    }

    public void setGameRolePower(String gameRolePower)
    {
        mGameRolePower = gameRolePower;
    }

    public void setPartyRoleId(String partyRoleId)
    {
        mPartyRoleId = partyRoleId;
    }

    public void setPartyRoleName(String partyRoleName)
    {
        mPartyRoleName = partyRoleName;
    }

    public void setProfessionId(String professionId)
    {
        mProfessionId = professionId;
    }

    public void setProfession(String profession)
    {
        mProfession = profession;
    }

    public void setFriendlist(String friendlist)
    {
        mFriendlist = friendlist;
    }
}
