package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.meditation.MeditationCourseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 冥想课详情数据
 */
public class DataItem extends MeditationCourseBean implements Serializable {

    @SerializedName("audio_list")
    private List<AudioItem> audioList;

    public List<AudioItem> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<AudioItem> audioList) {
        this.audioList = audioList;
    }
}
