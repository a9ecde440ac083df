package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.ModifyUserAvatarParam;
import com.drarivel.gbmx_community.api.bean.PostMediaImage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A new post: its text, optional title, image type, privacy, topics and uploaded pictures.
 */
public class PublishRequest implements Serializable {
    public static final String POST_IMAGE_TYPE_PNG = ModifyUserAvatarParam.POST_IMAGE_TYPE_PNG;
    public static final String TYPE_MEDIA_MULTI_IMG = StringDecoder.decode("");

    public String text;
    public String title;
    @SerializedName("image_type")
    public String imageType;
    @SerializedName("privacy_level")
    public int privacyLevel;
    @SerializedName("feeds_version")
    public int feedsVersion;
    @SerializedName("version_num")
    public int versionNum;
    @SerializedName("device_info")
    public String deviceInfo;
    public List<Long> topic_ids;
    @SerializedName("media_type")
    public String mediaType;
    @SerializedName("media_data")
    public List<PostMediaImage> mediaData;

    public PublishRequest(String text, String title, String imageType) {
        this.text = text;
        this.title = title;
        this.imageType = imageType;
    }

    public void setExtraData(String mediaType, List<PostMediaImage> mediaData) {
        this.mediaType = mediaType;
        this.mediaData = mediaData;
    }
}
