package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserFeedListBean implements Serializable {

    @SerializedName("data_type")
    private int dataType;
    @SerializedName("data")
    private List<PostFeedsBeanExt> posts;

    public List<PostFeedsBeanExt> getPosts() {
        return posts;
    }

    public void setPosts(List<PostFeedsBeanExt> posts) {
        this.posts = posts;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
