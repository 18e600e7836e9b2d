/*
 * Wraps the page's payment JSON and reads each field by key with optString, so a missing key reads
 * as an empty string rather than null.
 */
package com.evtalix.channel;

import org.json.JSONObject;

/**
 * A payment that the game asks for, as the page hands it over: one JSON object.
 */
public class PayParam
{
    private final JSONObject mJson;

    public PayParam(JSONObject json)
    {
        mJson = json;
    }

    public String getMoney()
    {
        return mJson.optString("money");
    }

    public String getOrderId()
    {
        return mJson.optString("orderId");
    }

    public String getProductName()
    {
        return mJson.optString("productName");
    }

    public String getServername()
    {
        return mJson.optString("servername");
    }
}
