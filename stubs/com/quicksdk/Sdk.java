/* Stand-in for the channel SDK, which no registry serves: only what the app calls. */
package com.quicksdk;

import android.app.Activity;

public class Sdk
{
    private static final Sdk sInstance = new Sdk();

    public static Sdk getInstance()
    {
        return sInstance;
    }

    public void exit(Activity activity)
    {
        QuickSDK.getInstance().getExitNotifier().onSuccess();
    }
}
