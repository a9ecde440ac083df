/*
 * Coin result that extends SimpleResultData with a user id from key user_id and a coin count.
 */
package com.drarivel.gbmx_community.api.bean;

import com.drarivel.gbmx_community.net.bean.SimpleResultData;
import com.google.gson.annotations.SerializedName;

public class CoinBean extends SimpleResultData {
    @SerializedName("user_id")
    public long userId;
    public int coins;
}
