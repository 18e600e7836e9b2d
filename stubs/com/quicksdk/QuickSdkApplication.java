/* Stand-in for the channel SDK, which no registry serves: only what the app calls. */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application
{
}
