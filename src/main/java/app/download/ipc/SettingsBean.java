package app.download.ipc;

/**
 * A stored analytics session: identified by its start time, with the time it expires, when it was last sent,
 * the url it goes to, and whether it is a debug session or already done.
 */
class SettingsBean {
    /** The session's start time; it is also the session's id. */
    public long startTime;
    public long expireTime;
    public long lastSentTime;
    public String url;
    public boolean debugMode;
    /** Set once the session was sent. */
    public boolean enabled;

    @Override
    public String toString() {
        return "SettingsBean{" + startTime + ", expires " + expireTime + ", sent " + lastSentTime + ", " + url
                + (debugMode ? ", debug" : "") + (enabled ? ", done" : "") + '}';
    }
}
