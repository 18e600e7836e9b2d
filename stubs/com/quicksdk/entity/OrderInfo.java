/* Stand-in for the channel SDK, which no registry serves: only what the app calls. */
package com.quicksdk.entity;

public class OrderInfo
{
    private String mCpOrderID;
    private String mGoodsName;
    private int mCount;
    private double mAmount;
    private String mGoodsID;
    private String mExtrasParams;

    public void setCpOrderID(String cpOrderID)
    {
        mCpOrderID = cpOrderID;
    }

    public String getCpOrderID()
    {
        return mCpOrderID;
    }

    public void setGoodsName(String goodsName)
    {
        mGoodsName = goodsName;
    }

    public String getGoodsName()
    {
        return mGoodsName;
    }

    public void setCount(int count)
    {
        mCount = count;
    }

    public int getCount()
    {
        return mCount;
    }

    public void setAmount(double amount)
    {
        mAmount = amount;
    }

    public double getAmount()
    {
        return mAmount;
    }

    public void setGoodsID(String goodsID)
    {
        mGoodsID = goodsID;
    }

    public String getGoodsID()
    {
        return mGoodsID;
    }

    public void setExtrasParams(String extrasParams)
    {
        mExtrasParams = extrasParams;
    }
}
