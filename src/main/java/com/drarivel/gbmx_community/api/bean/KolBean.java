/*
 * Gson-mapped profile summary holding a name, picture url, like count, subscription flag and user
 * id, each read from its snake_case JSON key.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KolBean implements Serializable {
    public String name;
    @SerializedName("picture_url")
    public String pictureUrl;
    @SerializedName("like_nums")
    public int likeNums;
    @SerializedName("is_subscribe")
    public boolean isSubscribe;
    @SerializedName("user_id")
    public long userId;
}
