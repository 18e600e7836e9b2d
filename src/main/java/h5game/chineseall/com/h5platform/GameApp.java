/*
 * Starts Bugly crash reporting before QuickSDK's own application setup runs in super.onCreate.
 */
package h5game.chineseall.com.h5platform;

import com.quicksdk.QuickSdkApplication;
import com.tencent.bugly.crashreport.CrashReport;

public class GameApp extends QuickSdkApplication
{

    @Override
    public void onCreate() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        super.onCreate();
    }
}
