package app.download.ipc;

/**
 * 开关
 */
public class Toggle {
    private boolean enabled = false;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
