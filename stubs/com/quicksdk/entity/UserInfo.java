/* Stand-in for the channel SDK, which no registry serves: only what the app calls. */
package com.quicksdk.entity;

public class UserInfo
{
    private final String mUID;

    public UserInfo(String uid)
    {
        mUID = uid;
    }

    public String getUID()
    {
        return mUID;
    }
}
