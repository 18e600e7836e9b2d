/* Stand-in for the channel SDK, which no registry serves: only what the app calls. */
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK
{
    private static final QuickSDK sInstance = new QuickSDK();

    private LoginNotifier mLoginNotifier;
    private PayNotifier mPayNotifier;
    private SwitchAccountNotifier mSwitchAccountNotifier;
    private LogoutNotifier mLogoutNotifier;
    private ExitNotifier mExitNotifier;

    public static QuickSDK getInstance()
    {
        return sInstance;
    }

    public void setLoginNotifier(LoginNotifier notifier)
    {
        mLoginNotifier = notifier;
    }

    public LoginNotifier getLoginNotifier()
    {
        return mLoginNotifier;
    }

    public void setPayNotifier(PayNotifier notifier)
    {
        mPayNotifier = notifier;
    }

    public PayNotifier getPayNotifier()
    {
        return mPayNotifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier)
    {
        mSwitchAccountNotifier = notifier;
    }

    public SwitchAccountNotifier getSwitchAccountNotifier()
    {
        return mSwitchAccountNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier)
    {
        mLogoutNotifier = notifier;
    }

    public LogoutNotifier getLogoutNotifier()
    {
        return mLogoutNotifier;
    }

    public void setExitNotifier(ExitNotifier notifier)
    {
        mExitNotifier = notifier;
    }

    public ExitNotifier getExitNotifier()
    {
        return mExitNotifier;
    }
}
