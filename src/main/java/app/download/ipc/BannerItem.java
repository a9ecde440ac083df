package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One banner: picture, name, description and where a tap leads.
 */
public class BannerItem implements Serializable {
    private String name;
    private String description;
    @SerializedName("picture_url")
    private String pictureUrl;
    private String link;
    @SerializedName("link_type")
    private int linkType;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getLink() {
        return link;
    }

    public int getLinkType() {
        return linkType;
    }
}
