package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddCommentResultBean implements Serializable {
    @SerializedName("comment_id")
    public long commentId;
    @SerializedName("picture_url")
    public String pictureUrl;
}
