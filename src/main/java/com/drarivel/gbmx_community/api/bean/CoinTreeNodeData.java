/*
 * Refresh state of a coin tree node: last refresh timestamp, today's refresh count and a
 * daily_refresh_limit flag, each read from its snake_case JSON key.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoinTreeNodeData implements Serializable {

    @SerializedName("refresh_ts")
    public long refreshTs;// 上次刷新时间
    @SerializedName("daily_refresh_nums")
    public int dailyRefreshNums;// 当天已刷新次数
    @SerializedName("daily_refresh_limit")
    public boolean dailyRefreshLimit;
}
