package app.download.ipc;

import com.google.gson.annotations.SerializedName;

/**
 * A comment or reply the signed-in user received, as the inbox lists it.
 */
public class CommentBean extends Comment {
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

    public int flag;
    public int msgCount;
}
