package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A followed user's row (FollowingHolder): name, bio, picture, and the follow state.
 */
public class FollowingUser implements Serializable {
    public String name;
    public String bio;
    @SerializedName("user_picture_url")
    public String userPictureUrl;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("is_follow")
    public boolean follow;
    @SerializedName("kol")
    public int kolState;

    public void setFollow(boolean value) {
        this.follow = value;
    }
}
