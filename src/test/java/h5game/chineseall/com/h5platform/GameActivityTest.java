/*
 * Runs GameActivity under Robolectric with the quicksdk classes from stubs and checks what the
 * page receives, what gets logged and the static state on ChannelBusiness. setUp resets that
 * static state, starts the activity, fires onPageFinished by hand to flush the queued answers and
 * fetches the Bridge, so each test drives the app as the page would. SDK events are raised by
 * calling the notifiers registered on QuickSDK directly.
 */
package h5game.chineseall.com.h5platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.evtalix.channel.ChannelBusiness;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.security.Permission;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
    /**
     * One role JSON with every field RoleInfo reads; level "7" shows up in the update-role logs.
     */
    private static final String ROLE =
            "{\"serverId\":\"s1\",\"serverName\":\"One\",\"roleName\":\"Hero\",\"roleId\":\"r1\",\"roleLevel\":\"7\"}";

    private ActivityController<GameActivity> mController;
    private ShadowWebView mWebView;
    private GameActivity.Bridge mBridge;

    @Before
    public void setUp()
    {
        // These fields are static and outlive each test's activity, so they are reset here or one
        // test's login or role would leak into the next.
        ChannelBusiness.islogined = false;
        ChannelBusiness.islogining = false;
        ChannelBusiness.uid = "";
        ChannelBusiness.mRoleInfo = null;
        // setup() drives the activity through create, start and resume, so the channel is set up
        // and the page URL requested.
        mController = Robolectric.buildActivity(GameActivity.class).setup();
        ViewGroup content = mController.get().findViewById(android.R.id.content);
        WebView webView = (WebView) content.getChildAt(0);
        mWebView = shadowOf(webView);
        // No script has run yet, which shows that the answer sent during start was queued rather
        // than lost.
        assertNull(mWebView.getLastEvaluatedJavascript());
        // The shadow WebView only records loadUrl, so the test fires onPageFinished itself to
        // flush the queue.
        mWebView.getWebViewClient().onPageFinished(webView, mWebView.getLastLoadedUrl());
        mBridge = (GameActivity.Bridge) mWebView.getJavascriptInterface("channel");
    }

    private String page()
    {
        // Only the last script is kept, so a call that sends nothing leaves the previous answer
        // here.
        return mWebView.getLastEvaluatedJavascript();
    }

    private String lastLog(String tag)
    {
        // Null when nothing was logged under the tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void appStartsCrashReportingFromManifest()
    {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApp);
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
    }

    @Test
    public void gameStartLoadsPageAndSendsCodeZero()
    {
        assertTrue(mWebView.getLastLoadedUrl().endsWith("/h5distribute/bridge/mcshunwan/login/jstm"));
        // The code-0 answer queued during start is the one the flush delivered.
        assertEquals("channelCallback(0, \"\")", page());
    }

    @Test
    public void loginSendsUidAndKeepsIt()
    {
        mBridge.doLogin();
        String first = page();
        // The quicksdk User here makes a guest uid, so the first login answers code 1 with that
        // uid.
        assertTrue(first.startsWith("channelCallback(1, \"guest-"));
        assertTrue(ChannelBusiness.islogined);
        mBridge.doLogin();
        // This passes whether the second login sends the same uid again or sends nothing, since
        // page() shows only the last script.
        assertEquals(first, page());
    }

    @Test
    public void loginFailureAndCancelOpenLoginAgain()
    {
        QuickSDK.getInstance().getLoginNotifier().onFailed("no network", "");
        // A failed login still ends in a code-1 answer and islogined true; the test takes that as
        // a fresh login being opened.
        assertTrue(page().startsWith("channelCallback(1, "));
        assertTrue(ChannelBusiness.islogined);
        // Cleared by hand so that the cancel case must set it again to pass.
        ChannelBusiness.islogined = false;
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertTrue(ChannelBusiness.islogined);
    }

    @Test
    public void switchAccountSendsNewUidAndLogsOut()
    {
        mBridge.doLogin();
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2"));
        // A switch answers code 0 with the new uid and leaves the user logged out.
        assertEquals("channelCallback(0, \"u2\")", page());
        assertFalse(ChannelBusiness.islogined);
    }

    @Test
    public void logoutSendsCodeZeroAndFailureIsLogged()
    {
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        assertEquals("channelCallback(0, \"注销\")", page());
        QuickSDK.getInstance().getLogoutNotifier().onFailed("busy", "t");
        // A failed logout reaches the page not at all; its message and trace are only logged,
        // joined by a space.
        assertEquals("退出登录失败：busy t", lastLog("web--->>>"));
    }

    @Test
    public void createRoleReportsCreateAndLetsRolePay() throws Exception
    {
        mBridge.doCreateRole(ROLE);
        // Creating a role reports level 0 even though the JSON says 7.
        assertEquals("create role: server s1 One, role r1 Hero, level 0", lastLog("QuickSDK"));
        mBridge.doPay("{\"money\":\"6\",\"orderId\":\"o1\",\"servername\":\"s1\"}");
        // Entry 1 is the pay log, after the create-role log; money "6" gives goodsID 6, count 60
        // and amount 6.0, and the role created above lets pay go ahead.
        assertEquals("pay: cpOrderID=o1 goods=元宝 goodsID=6 count=60 amount=6.0 role=r1",
                ShadowLog.getLogsForTag("QuickSDK").get(1).msg);
    }

    @Test
    public void roleLoginAndLevelUpReportUpdateAndSetRole() throws Exception
    {
        mBridge.reportLogin(ROLE);
        assertEquals("update role: server s1 One, role r1 Hero, level 7", lastLog("QuickSDK"));
        // reportLogin keeps the role on ChannelBusiness, which pay needs.
        assertEquals("r1", ChannelBusiness.mRoleInfo.getRoleId());
        // Cleared so that the next assertion proves doLevelUp sets the role by itself.
        ChannelBusiness.mRoleInfo = null;
        mBridge.doLevelUp(ROLE.replace("\"7\"", "\"8\""));
        assertEquals("update role: server s1 One, role r1 Hero, level 8", lastLog("QuickSDK"));
        assertEquals("8", ChannelBusiness.mRoleInfo.getRoleLevel());
    }

    @Test
    public void payOrdersGoldAndOnlyPaidAnswerReachesPage() throws Exception
    {
        mBridge.reportLogin(ROLE);
        mBridge.doPay("{\"money\":\"6.45\",\"orderId\":\"o1\",\"productName\":\"gold\",\"servername\":\"s1\"}");
        // Money "6.45" gives goodsID 6, count 65 and amount 6.45, against count 60 for "6" above.
        assertEquals("pay: cpOrderID=o1 goods=元宝 goodsID=6 count=65 amount=6.45 role=r1",
                ShadowLog.getLogsForTag("QuickSDK").get(1).msg);
        // The quicksdk Payment here fails at once, and the failure is only logged.
        assertTrue(lastLog("QuickSDK").startsWith("支付失败：cpOrderID=o1"));
        // The page still shows the start answer, so the failure sent nothing to it.
        assertEquals("channelCallback(0, \"\")", page());
        QuickSDK.getInstance().getPayNotifier().onSuccess("sdk1", "o1", "");
        // Only a success reaches the page, as code 4 with "success".
        assertEquals("channelCallback(4, \"success\")", page());
    }

    @Test
    public void payThrowsBeforePaymentWithoutRoleOrWithBadMoney() throws Exception
    {
        // Paying before any role is known throws NullPointerException.
        assertThrows(NullPointerException.class, () -> mBridge.doPay("{\"money\":\"6\",\"orderId\":\"o1\"}"));
        mBridge.reportLogin(ROLE);
        // Money that is not a number throws NumberFormatException.
        assertThrows(NumberFormatException.class, () -> mBridge.doPay("{\"money\":\"six\",\"orderId\":\"o2\"}"));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK"))
        {
            // No pay log in either case, so both throw before an order reaches Payment.
            assertFalse(item.msg.startsWith("pay:"));
        }
    }

    @Test
    public void exitGameSendsCodeSevenAndKeepsProcess()
    {
        mBridge.doExitGame();
        assertEquals("channelCallback(7, \"exit game\")", page());
        // The page's exit call only answers code 7; it does not finish the activity.
        assertFalse(mController.get().isFinishing());
    }

    @Test
    public void backKeyExitFinishesAndEndsProcess()
    {
        SecurityManager previous = System.getSecurityManager();
        // Turns System.exit into a SecurityException that names the status, so the test process
        // survives the exit.
        System.setSecurityManager(new SecurityManager()
        {
            @Override
            public void checkPermission(Permission perm)
            {
            }

            @Override
            public void checkExit(int status)
            {
                throw new SecurityException("exit " + status);
            }
        });
        try
        {
            SecurityException exit = assertThrows(SecurityException.class, () -> mController.get().onBackPressed());
            // The back key ends in an exit with status 0.
            assertEquals("exit 0", exit.getMessage());
        }
        finally
        {
            System.setSecurityManager(previous);
        }
        // The activity was finished before the process exit was reached.
        assertTrue(mController.get().isFinishing());
    }

    @Test
    public void passThroughsRunWithoutError() throws Exception
    {
        mBridge.doVerifiedInfo();
        mBridge.doUploadRoleInfo(ROLE);
        mController.pause().resume();
        // None of these calls answers the page, so it still shows the start answer.
        assertEquals("channelCallback(0, \"\")", page());
    }
}
