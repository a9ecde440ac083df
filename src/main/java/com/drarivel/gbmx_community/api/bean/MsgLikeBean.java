/*
 * Like message that adds type, text, bio, picture url, interest id and content type to LikeBean.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

public class MsgLikeBean extends LikeBean {
    public String type;
    public String text;
    public String bio;
    @SerializedName("picture_url")
    public String pictureUrl;
    @SerializedName("interest_id")
    public long interestId;
    @SerializedName("content_type")
    public int contentType;

    /**
     * Returns an empty string when no bio was delivered, so callers never receive null.
     */
    public String getBio() {
        return bio != null ? bio : "";
    }
}
