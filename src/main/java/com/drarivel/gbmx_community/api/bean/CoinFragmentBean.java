/*
 * Serializable, Gson-mapped description of one coin fragment with its id, coin value, rank, texts,
 * counts and image url.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoinFragmentBean implements Serializable {

    public int fid;// 碎片id

    public int coins;

    public int rank;

    public String title;// 碎片标题

    public String desc;// 描述

    public int num;

    @SerializedName("exchange_num")
    public int exchangeNum;// 已兑换数量

    @SerializedName("img_url")
    public String imgUrl;// 图片 url

    /**
     * Has no SerializedName, so Gson fills it only from a key named highLight, otherwise it stays
     * false.
     */
    public boolean highLight;// 是否高亮显示
}
