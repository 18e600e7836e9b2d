/* Stand-in for the channel SDK, which no registry serves: only what the app calls. */
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User
{
    private static final User sInstance = new User();

    public static User getInstance()
    {
        return sInstance;
    }

    /**
     * Makes or reuses a stored guest uid and succeeds at once, where the SDK shows the channel's
     * login.
     */
    public void login(Activity activity)
    {
        SharedPreferences prefs = activity.getSharedPreferences("quicksdk", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null)
        {
            uid = "guest-" + UUID.randomUUID();
            prefs.edit().putString("uid", uid).apply();
        }
        QuickSDK.getInstance().getLoginNotifier().onSuccess(new UserInfo(uid));
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreate)
    {
        Log.d("QuickSDK", (isCreate ? "create" : "update") + " role: server " + info.getServerID() + " "
                + info.getServerName() + ", role " + info.getGameRoleID() + " " + info.getGameRoleName()
                + ", level " + info.getGameUserLevel());
    }
}
