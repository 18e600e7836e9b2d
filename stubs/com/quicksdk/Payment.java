/* Stand-in for the channel SDK, which no registry serves: only what the app calls. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment
{
    private static final Payment sInstance = new Payment();

    public static Payment getInstance()
    {
        return sInstance;
    }

    /**
     * Logs and at once reports failure, where the SDK's pay starts a real payment.
     */
    public void pay(Activity activity, OrderInfo order, GameRoleInfo role)
    {
        Log.d("QuickSDK", "pay: cpOrderID=" + order.getCpOrderID() + " goods=" + order.getGoodsName() + " goodsID="
                + order.getGoodsID() + " count=" + order.getCount() + " amount=" + order.getAmount() + " role="
                + role.getGameRoleID());
        QuickSDK.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "");
    }
}
