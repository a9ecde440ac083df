package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import com.drarivel.gbmx_community.api.bean.LikeBean;

/**
 * A like the signed-in user received on a post or comment.
 */
public class LikeNotification extends LikeBean {
    public String type;
    public String text;
    public String bio;
    @SerializedName("picture_url")
    public String pictureUrl;
    @SerializedName("interest_id")
    public long interestId;
    @SerializedName("content_type")
    public int contentType;

    public String getBio() {
        return bio != null ? bio : "";
    }
}
