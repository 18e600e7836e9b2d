/*
 * Connects a web game's channel calls to QuickSDK. doActivityInit sets the game URL and registers
 * login, payment, account-switch, logout and exit notifiers, which send results back to the game
 * through doNotificationGame. doCreateRole, reportLogin and doLevelUp copy a RoleInfo into a
 * GameRoleInfo for User.setGameRoleInfo and keep it in mRoleInfo, which doPay later reads to fill
 * the role part of each payment. doActivityInit must run first, because login and payment results
 * only reach the game through the notifiers it registers.
 */
package com.evtalix.channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.net.URLDecoder;

public class ChannelBusiness extends BaseChannelBusiness
{
    private final static int waresid_with_times = 1;
    private final static int waresid_open_price = 2;

    /**
     * Set true only by a successful login; set false by a failed or cancelled login and by a
     * successful account switch.
     */
    public static boolean islogined = false;
    public static boolean islogining = false;
    public static String uid = "";
    /**
     * Set by doCreateRole, doLevelUp and reportLogin. doPay reads it, so it is null until one of
     * them has run.
     */
    public static RoleInfo mRoleInfo = null;

    @Override
    public void doApplicationInit(Context appContext)
    {
        super.doApplicationInit(appContext);
    }

    @Override
    public void doActivityInit(Activity activity, ChannelCallback callback)
    {
        super.doActivityInit(activity, callback);

        // 填入"h5distribute/bridge/xxxx"部分
        mGameUrl = "https://h5sdk.h5platform.example/h5distribute/bridge/mcshunwan/login/jstm";

        // QuickSdk 回调侦听
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            // Runs asynchronously after User.login, which is started from doLogin.
            @Override
            public void onSuccess(UserInfo userInfo)
            {
                // 登录结果处理
                String cpuserid = String.format("%s", userInfo.getUID());
                Log.d("QuickSDK--->>>", "登录成功：" + cpuserid);
                // Tells the game about the login first, with code 1 and the user id, and only then
                // marks the session as logged in.
                doNotificationGame(1, cpuserid);
                islogined = true;
            }

            @Override
            public void onFailed(String message, String trace)
            {
                // 登录失败处理
                islogined = false;
                // A failed login starts a new login attempt at once, so the user is taken straight
                // back to the login prompt.
                doLogin();
            }

            @Override
            public void onCancel()
            {
                // 取消登录处理
                islogined = false;
                // Cancelling is handled the same way as failing: the login prompt opens again.
                doLogin();
            }
        });

        // QuickSdk支付回调侦听
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams)
            {
                // 支付成功处理
                doNotificationGame(4, "success");
                Log.d("QuickSDK", "支付成功：sdkOrderID=" + sdkOrderID + "  cpOrderID=" + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace)
            {
                // 支付失败处理
                Log.d("QuickSDK", "支付失败：cpOrderID=" + cpOrderID + "  message=" + message + "  trace=" + trace);
            }

            @Override
            public void onCancel(String cpOrderID)
            {
                // 支付取消处理
                Log.d("QuickSDK", "支付取消：cpOrderID=" + cpOrderID);
            }
        });

        // QuickSdk切换帐号回调侦听
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo)
            {
                // 切换账号成功处理
                String cpuserid = String.format("%s", userInfo.getUID());
                Log.d("QuickSDK--->>>", "切换账号成功：" + cpuserid);
                // Passes code 0 with the new user id, then clears islogined even though an account
                // is now signed in.
                doNotificationGame(0, cpuserid);
                islogined = false;
            }

            @Override
            public void onFailed(String message, String trace)
            {
                // 切换账号失败处理
            }

            @Override
            public void onCancel()
            {
                // 切换账号取消处理
            }
        });

        // QuickSdk退出帐号回调侦听
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess()
            {
                // 退出登录成功处理
                Log.d("web--->>>", "退出登录成功");
                // Uses the same code 0 as an account switch, but with a fixed text in place of a
                // user id.
                doNotificationGame(0, "注销");
            }

            @Override
            public void onFailed(String message, String trace)
            {
                // 退出登录失败处理
                Log.d("web--->>>", "退出登录失败：" + message + " " + trace);
            }
        });

        // QuickSdk退出回调侦听
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess()
            {
                // 退出游戏成功处理
                Log.d("web--->>>", "退出游戏");
                // Finishes the activity, then System.exit(0) ends the whole process, so nothing
                // after this line runs.
                mActivity.finish();
                System.exit(0);
            }

            @Override
            public void onFailed(String message, String trace)
            {
                // 退出游戏失败处理
                Log.d("web--->>>", "退出游戏失败：" + message + " " + trace);
            }
        });

        // Called only after every notifier is registered, so any callback that follows finds its
        // handler in place.
        doNotificationGame(0);
    }
    @Override
    public void doLogin()
    {
        super.doLogin();

        // Returns before the login finishes; the outcome arrives later through the LoginNotifier
        // set in doActivityInit.
        User.getInstance().login(mActivity);
    }

    @Override
    public void doVerifiedInfo()
    {
        super.doVerifiedInfo();
    }

    @Override
    public void doUploadRoleInfo(RoleInfo roleInfo)
    {
        super.doUploadRoleInfo(roleInfo);
    }

    @Override
    public void doLevelUp(RoleInfo roleInfo)
    {
        Log.d("QuickSDK web-->", "角色升级");
        // Fills server, role name, role id and both level fields from roleInfo; the VIP level also
        // takes the role level, and every other field is a constant. The creation time is the
        // current time in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
        try
        {
            // 创建角色信息对象
            GameRoleInfo myGameRoleInfo = new GameRoleInfo();
            // 服务器id
            myGameRoleInfo.setServerID(roleInfo.getServerId());
            // 服务器名称
            myGameRoleInfo.setServerName(roleInfo.getServerName());
            //角色名称
            myGameRoleInfo.setGameRoleName(roleInfo.getRoleName() );
            //角色id
            myGameRoleInfo.setGameRoleID(roleInfo.getRoleId());
            //当前角色游戏币数量
            myGameRoleInfo.setGameBalance("0");
            //当前角色vip等级
            myGameRoleInfo.setVipLevel(roleInfo.getRoleLevel());
            //游戏部分在当前服务器内的等级
            myGameRoleInfo.setGameUserLevel(roleInfo.getRoleLevel());
            //所属工会（帮派）
            myGameRoleInfo.setPartyName("");
            //角色创建时间
            myGameRoleInfo.setRoleCreateTime( String.format("%d" ,(System.currentTimeMillis())/1000));
            //工会（帮派）ID
            myGameRoleInfo.setPartyId("1100");
            //性别
            myGameRoleInfo.setGameRoleGender("男");
            //战斗力
            myGameRoleInfo.setGameRolePower("38");
            //角色所在的工会（帮派）中的id
            myGameRoleInfo.setPartyRoleId(roleInfo.getRoleId());
            //角色名称在工会（帮派）中的名称
            myGameRoleInfo.setPartyRoleName("帮主");
            //职业id
            myGameRoleInfo.setProfessionId(roleInfo.getRoleId());
            //职业名称
            myGameRoleInfo.setProfession("法师");
            //好友关系列表
            myGameRoleInfo.setFriendlist("无");

            // Passes false, as reportLogin does; only doCreateRole passes true.
            User.getInstance().setGameRoleInfo(mActivity, myGameRoleInfo, false);
            // Runs only if every step above succeeded; on an exception the empty catch drops it
            // and mRoleInfo keeps its earlier value.
            mRoleInfo = roleInfo;
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    public void reportLogin(RoleInfo roleInfo)
    {
        Log.d("web-->", "角色登录");
        // Same mapping as doLevelUp, except that the party name, party role id and profession id
        // are fixed constants.
        try
        {
            // 创建角色信息对象
            GameRoleInfo myGameRoleInfo = new GameRoleInfo();
            // 服务器id
            myGameRoleInfo.setServerID(roleInfo.getServerId());
            // 服务器名称
            myGameRoleInfo.setServerName(roleInfo.getServerName());
            //角色名称
            myGameRoleInfo.setGameRoleName(roleInfo.getRoleName() );
            //角色id
            myGameRoleInfo.setGameRoleID(roleInfo.getRoleId());
            //当前角色游戏币数量
            myGameRoleInfo.setGameBalance("0");
            //当前角色vip等级
            myGameRoleInfo.setVipLevel(roleInfo.getRoleLevel());
            //游戏部分在当前服务器内的等级
            myGameRoleInfo.setGameUserLevel(roleInfo.getRoleLevel());
            //所属工会（帮派）
            myGameRoleInfo.setPartyName("无敌联盟");
            //角色创建时间
            myGameRoleInfo.setRoleCreateTime( String.format("%d" ,(System.currentTimeMillis())/1000));
            //工会（帮派）ID
            myGameRoleInfo.setPartyId("1100");
            //性别
            myGameRoleInfo.setGameRoleGender("男");
            //战斗力
            myGameRoleInfo.setGameRolePower("38");
            //角色所在的工会（帮派）中的id
            myGameRoleInfo.setPartyRoleId("11");
            //角色名称在工会（帮派）中的名称
            myGameRoleInfo.setPartyRoleName("帮主");
            //职业id
            myGameRoleInfo.setProfessionId("38");
            //职业名称
            myGameRoleInfo.setProfession("法师");
            //好友关系列表
            myGameRoleInfo.setFriendlist("无");

            User.getInstance().setGameRoleInfo(mActivity, myGameRoleInfo, false);
            mRoleInfo = roleInfo;
        }
        catch (Exception ex)
        {
            // Exceptions are printed but not rethrown, so mRoleInfo keeps its earlier value.
            ex.printStackTrace();
        }
    }

    @Override
    public void doCreateRole(RoleInfo roleInfo)
    {
        Log.d("QuickSDK web-->", "角色建立");
        // Sets the VIP and user level to "0" and reports the role level as combat power, unlike
        // doLevelUp and reportLogin.
        try
        {
            // 创建角色信息对象
            GameRoleInfo myGameRoleInfo = new GameRoleInfo();
            // 服务器id
            myGameRoleInfo.setServerID(roleInfo.getServerId());
            // 服务器名称
            myGameRoleInfo.setServerName(roleInfo.getServerName());
            //角色名称
            myGameRoleInfo.setGameRoleName(roleInfo.getRoleName() );
            //角色id
            myGameRoleInfo.setGameRoleID(roleInfo.getRoleId());
            //当前角色游戏币数量
            myGameRoleInfo.setGameBalance("0");
            //当前角色vip等级
            myGameRoleInfo.setVipLevel("0");
            //游戏部分在当前服务器内的等级
            myGameRoleInfo.setGameUserLevel("0");
            //所属工会（帮派）
            myGameRoleInfo.setPartyName("");
            //角色创建时间
            myGameRoleInfo.setRoleCreateTime( String.format("%d" ,(System.currentTimeMillis())/1000));
            //工会（帮派）ID
            myGameRoleInfo.setPartyId("1100");
            //性别
            myGameRoleInfo.setGameRoleGender("男");
            //战斗力
            myGameRoleInfo.setGameRolePower(roleInfo.getRoleLevel());
            //角色所在的工会（帮派）中的id
            myGameRoleInfo.setPartyRoleId(roleInfo.getRoleId());
            //角色名称在工会（帮派）中的名称
            myGameRoleInfo.setPartyRoleName("帮主");
            //职业id
            myGameRoleInfo.setProfessionId("38");
            //职业名称
            myGameRoleInfo.setProfession("法师");
            //好友关系列表
            myGameRoleInfo.setFriendlist("无");

            // Passes true here; doLevelUp and reportLogin pass false.
            User.getInstance().setGameRoleInfo(mActivity, myGameRoleInfo, true);
            mRoleInfo = roleInfo;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void doPay(final PayParam p)
    {
        super.doPay(p);

        // parseDouble is not guarded, so a money string that is not a number throws out of doPay
        // before any order is built.
        double mon = Double.parseDouble(p.getMoney());
        String cporderid = p.getOrderId();

        String strProductName = p.getProductName();
        String goodsname = "元宝";
        try
        {
            // 解码结果未被使用，商品名固定为"元宝"
            URLDecoder.decode(strProductName, "UTF-8");
        }
        catch (Exception ex)
        {
        }

        // The number of items is ten per unit of money, rounded to a whole number: "6" gives 60,
        // and "6.48" gives 64.8, which "%.0f" rounds to "65".
        int count = Integer.parseInt(String.format("%.0f", 10* mon));
        // 创建角色信息对象
        GameRoleInfo myGameRoleInfo = new GameRoleInfo();
        // The server name fills both the server ID and the server name.
        myGameRoleInfo.setServerID(p.getServername());
        myGameRoleInfo.setServerName(p.getServername());
        // mRoleInfo must already be set here, or the call throws NullPointerException.
        myGameRoleInfo.setGameRoleName(mRoleInfo.getRoleName() );
        myGameRoleInfo.setGameRoleID(mRoleInfo.getRoleId());
        myGameRoleInfo.setGameUserLevel(mRoleInfo.getRoleLevel());
        myGameRoleInfo.setVipLevel(mRoleInfo.getRoleLevel());
        myGameRoleInfo.setGameBalance("0");
        myGameRoleInfo.setPartyName("联盟");

        // 创建订单信息对象
        OrderInfo orderinfo = new OrderInfo();

        orderinfo.setCpOrderID(cporderid);
        orderinfo.setGoodsName(goodsname);
        orderinfo.setCount(count);                            // 购买数量
        // The total amount is the parsed money, not count multiplied by a unit price.
        orderinfo.setAmount(mon);                      // 总价
        // The goods ID is the money rounded to a whole number, e.g. 6.48 gives "6" and 6.5 gives
        // "7".
        orderinfo.setGoodsID(String.format("%.0f",mon));
        orderinfo.setExtrasParams("额外参数");                          // 额外参数


        // 发起支付请求
        Payment.getInstance().pay(mActivity, orderinfo, myGameRoleInfo);
    }
    @Override
    public void doExitGame()
    {
        super.doExitGame();

        // Sets a new exit notifier before calling exit. A successful exit started here sends code
        // 7 to the game instead of running the finish-and-exit handler set in doActivityInit.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess()
            {
                // 退出游戏成功处理
                doNotificationGame(7, "exit game");
            }

            @Override
            public void onFailed(String message, String trace)
            {
                // 退出游戏失败处理
            }
        });

        // The result arrives through the notifier set just above, so that notifier must be set
        // before this call.
        Sdk.getInstance().exit(mActivity);
    }

    @Override
    public void doResume()
    {
        super.doResume();
    }

    @Override
    public void doPause()
    {
        super.doPause();
    }
}
