/*
 * Result of picking from a coin tree node, where type is meant to match TYPE_FRAGMENT or TYPE_COIN
 * and the other fields carry text, image url and coin amounts.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoinTreeNodePickData implements Serializable {

    /**
     * 类型，参考常量
     */
    public int type;

    public String entxt;

    public String title;

    public String desc;

    @SerializedName("img_url")
    public String imgUrl;

    /**
     * 当前金币余额
     */
    @SerializedName("user_coins")
    public int userCoins;

    public int coins;

    /**
     * Values to compare with type; nothing in this class checks that type holds one of them.
     */
    public static final int TYPE_FRAGMENT = 1;
    public static final int TYPE_COIN = 2;
}
