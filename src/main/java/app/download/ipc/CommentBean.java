package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.MsgCommentBean;
import com.drarivel.gbmx_community.api.bean.PostMediaData;
import com.google.gson.annotations.SerializedName;

/**
 * A comment or reply the signed-in user received, as the inbox lists it: the message fields are
 * {@link MsgCommentBean}'s (a {@link Comment}); this adds the commented post's media.
 */
public class CommentBean extends MsgCommentBean {
    @SerializedName("media_data")
    public PostMediaData mediaData;

    /** The commented post's cover picture at index (as Post.getDiscoverPicture), null when none. */
    public String getDiscoverPicture(int index) {
        return mediaData != null && mediaData.multi_covers != null && index < mediaData.multi_covers.size() ?
                mediaData.multi_covers.get(index).picture_url : null;
    }
}
