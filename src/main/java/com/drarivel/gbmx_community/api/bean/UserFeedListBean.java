/*
 * Wraps one feed page as Gson reads it: the JSON "data" array becomes a list of Post objects, and
 * "data_type" becomes an integer tag, each behind a plain getter and setter.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.download.ipc.Post;

public class UserFeedListBean implements Serializable {

    @SerializedName("data_type")
    private int dataType;
    @SerializedName("data")
    private List<Post> posts;

    public List<Post> getPosts() {
        return posts;
    }

    public void setPosts(List<Post> posts) {
        this.posts = posts;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
