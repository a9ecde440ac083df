package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A comment as the community API sends it inside a post (best, newest or listed comments) or a message:
 * who wrote what on which post, with its picture and likes.
 */
public class FeedsCommentBean implements Serializable {
    @SerializedName("comment_id")
    public long commentId;
    @SerializedName("post_id")
    public long postId;
    @SerializedName("user_id")
    public long userId;
    public String name;
    @SerializedName("user_picture_url")
    public String userPictureUrl;
    public String text;
    @SerializedName("picture_url")
    public String pictureUrl;
    @SerializedName("like_nums")
    public int likeCount;
    public boolean like;
    @SerializedName("create_time")
    public long createTime;
}
