package app.download.ipc;

public class TimedFlags {
    public long time;
    public boolean dirty;
    public boolean pinned;

    public TimedFlags(long time, boolean dirty, boolean pinned) {
        this.time = time;
        this.dirty = dirty;
        this.pinned = pinned;
    }

}
