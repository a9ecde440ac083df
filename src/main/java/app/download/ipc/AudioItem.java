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
    /** Set on the course page from the saved play records; not part of the server's answer. */
    private transient boolean hasPlayed;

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

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isHasPlayed() {
        return hasPlayed;
    }

    public void setHasPlayed(boolean hasPlayed) {
        this.hasPlayed = hasPlayed;
    }
}
