package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentResponse implements Serializable {
    @SerializedName("comment_id")
    public long commentId;
    @SerializedName("picture_url")
    public String pictureUrl;
}
