/*
 * One like entry with the user's profile fields, a follow flag, create and update timestamps, the
 * post and user ids, and an integer state read from key kol.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikeBean implements Serializable {
    public String name;
    public String gender;
    @SerializedName("user_picture_url")
    public String userPictureUrl;
    @SerializedName("is_follow")
    public boolean follow;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("update_time")
    public long updateTime;
    @SerializedName("post_id")
    public long postId;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("kol")
    public int kolState;
    public void setFollow(boolean value) {
        this.follow = value;
    }
    /**
     * Delegates to setFollow, so a subclass override of setFollow also applies to calls made here.
     */
    public void setFollowValue(boolean value) {
        setFollow(value);
    }
}
