package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A meditation course as the course list gives it.
 */
public class DataItem implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("cover_url")
    private String coverUrl;
    @SerializedName("thumb_url")
    private String thumbUrl;
    @SerializedName("background_url")
    private String backgroundUrl;
    @SerializedName("audio_num")
    private int audioNum;
    @SerializedName("play_times")
    private int playTimes;
    @SerializedName("is_subscribed")
    private int isSubscribed;
    @SerializedName("view_type")
    private int viewType;
    @SerializedName("audio_list")
    private List<AudioItem> audioList;
    private transient boolean selected;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public int getAudioNum() {
        return audioNum;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public int getViewType() {
        return viewType;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public List<AudioItem> getAudioList() {
        return audioList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
