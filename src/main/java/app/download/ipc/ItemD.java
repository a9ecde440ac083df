package app.download.ipc;

import com.google.gson.annotations.SerializedName;

/**
 * A follower row (FollowerHolder): the follow lists' user row (FollowerUser), with when the follow was made.
 */
public class ItemD extends FollowerUser {
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("update_time")
    public long updateTime;
}
