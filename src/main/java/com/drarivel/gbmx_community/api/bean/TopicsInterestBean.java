/*
 * Holds one topic that Gson reads from JSON, with each field bound to a snake_case key. The hot
 * and new flags stay private integers that are read only through boolean accessors, and clicked
 * starts false.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicsInterestBean implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("post_num")
    public int postNum;
    @SerializedName("picture_url")
    public String pictureUrl;
    @SerializedName("header_picture_url")
    public String headerPictureUrl;
    @SerializedName("rank")
    public int rank;
    @SerializedName("is_hot")
    private int isHot;
    @SerializedName("is_new")
    private int isNew;
    @SerializedName("subscribe_total")
    public int subscribeTotal;

    public boolean clicked = false;

    public boolean isNew(){
        // Only the value 1 counts, so 0, any other number or a missing key gives false.
        return isNew==1;
    }

    public boolean isHot(){
        return isHot==1;
    }
}
