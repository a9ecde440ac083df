package app.download.ipc;

/**
 * 开关
 */
public class Flag {
    public boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
