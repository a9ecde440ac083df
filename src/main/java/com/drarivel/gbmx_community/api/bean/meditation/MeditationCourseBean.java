package com.drarivel.gbmx_community.api.bean.meditation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A meditation course as the course list gives it; its detail ({@code app.download.ipc.DataItem}) adds the
 * course's audio list.
 */
public class MeditationCourseBean implements Serializable {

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

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
