package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's answer to a published post: its id and first picture.
 */
public class PublishResult implements Serializable {
    @SerializedName("post_id")
    private long postId;
    @SerializedName("img_url")
    private String imgUrl;

    public long getPostId() {
        return postId;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
