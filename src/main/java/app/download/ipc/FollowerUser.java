package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user row of the follow lists (FollowingViewHolder), named by the follower's id.
 */
public class FollowerUser implements Serializable {
    public String name;
    public String bio;
    @SerializedName("user_picture_url")
    public String userPictureUrl;
    @SerializedName("follower_user_id")
    public long followerUserId;
    @SerializedName("is_follow")
    public boolean follow;
    @SerializedName("kol")
    public int kolState;

    public void setFollow(boolean value) {
        this.follow = value;
    }
}
