/*
 * Comment message that extends FeedsCommentBean with a type, longitude and latitude kept as
 * strings, an interest id and several integer states.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

public class MsgCommentBean extends FeedsCommentBean {
    public String type;

    public String longitude;
    public String latitude;

    @SerializedName("interest_id")
    public long interestId;
    @SerializedName("privacy_level")
    public int privacyLevel;
    @SerializedName("picture_status")
    public int pictureStatus;
    @SerializedName("content_type")
    public int contentType;

    /**
     * These have no SerializedName, so Gson fills them only from keys with exactly these names.
     */
    public int flag;
    public int msgCount;
}
