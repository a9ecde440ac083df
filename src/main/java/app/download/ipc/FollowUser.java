package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A recommended user's row (FollowUserHolder): name, picture, likes received, and the follow state.
 */
public class FollowUser implements Serializable {
    public String name;
    @SerializedName("user_picture_url")
    public String userPictureUrl;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("like_num")
    public long likeNum;
    @SerializedName("is_follow")
    public boolean follow;
    @SerializedName("kol")
    public int kolState;

    public void setFollow(boolean value) {
        this.follow = value;
    }
}
