package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.PostMediaData;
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

    @SerializedName("media_data")
    public PostMediaData mediaData;

    /** The commented post's cover picture at index (as Post.getDiscoverPicture), null when none. */
    public String getDiscoverPicture(int index) {
        return mediaData != null && mediaData.multi_covers != null && index < mediaData.multi_covers.size() ?
                mediaData.multi_covers.get(index).picture_url : null;
    }
}
