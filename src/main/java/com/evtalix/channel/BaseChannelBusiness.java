/*
 * Gives every channel one place for the activity and callback that GameActivity hands over, and
 * one way to answer the game; the page's calls are empty here until a channel overrides them.
 */
package com.evtalix.channel;

import android.app.Activity;
import android.content.Context;

/**
 * The channel-independent part of a channel: it keeps the activity, the game's callback and the
 * game page's URL. A channel overrides the calls that its SDK serves.
 */
public class BaseChannelBusiness
{
    protected Activity mActivity;
    protected ChannelCallback mCallback;
    protected String mGameUrl;

    public String getGameUrl()
    {
        return mGameUrl;
    }

    public void doApplicationInit(Context appContext)
    {
    }

    /**
     * Must run before any doNotificationGame call, because that call reads mCallback and throws
     * NullPointerException while it is still null.
     */
    public void doActivityInit(Activity activity, ChannelCallback callback)
    {
        mActivity = activity;
        mCallback = callback;
    }

    public void doNotificationGame(int code)
    {
        // A code-only answer reaches the page as channelCallback(code, "").
        doNotificationGame(code, "");
    }

    public void doNotificationGame(int code, String text)
    {
        mCallback.onNotification(code, text);
    }

    public void doLogin()
    {
    }

    public void doVerifiedInfo()
    {
    }

    public void doUploadRoleInfo(RoleInfo roleInfo)
    {
    }

    public void doLevelUp(RoleInfo roleInfo)
    {
    }

    public void reportLogin(RoleInfo roleInfo)
    {
    }

    public void doCreateRole(RoleInfo roleInfo)
    {
    }

    public void doPay(PayParam payParam)
    {
    }

    public void doExitGame()
    {
    }

    public void doResume()
    {
    }

    public void doPause()
    {
    }
}
