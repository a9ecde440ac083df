package com.drarivel.gbmx_community.api.bean.meditation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 冥想课详情数据
 */
public class MeditationCourseDetailBean extends MeditationCourseBean implements Serializable {

    @SerializedName("audio_list")
    private List<MeditationMediaBean> audioList;

    public List<MeditationMediaBean> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<MeditationMediaBean> audioList) {
        this.audioList = audioList;
    }
}
