package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A follower row (FollowerHolder): who followed, when, and whether the signed-in user follows back.
 */
public class ItemD implements Serializable {
    public String name;
    @SerializedName("user_picture_url")
    public String userPictureUrl;
    @SerializedName("follower_user_id")
    public long followerUserId;
    @SerializedName("is_follow")
    public boolean follow;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("update_time")
    public long updateTime;
    @SerializedName("kol")
    public int kolState;

    public void setFollow(boolean value) {
        this.follow = value;
    }
}
