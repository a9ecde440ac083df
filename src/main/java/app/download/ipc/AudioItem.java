package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One audio of a meditation course.
 */
public class AudioItem implements Serializable {
    private long id;
    private String name;
    @SerializedName("audio_url")
    private String audioUrl;
    private int duration;
    @SerializedName("is_lock")
    private boolean lock;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isLock() {
        return lock;
    }
}
