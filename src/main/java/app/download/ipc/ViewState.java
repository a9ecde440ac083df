package app.download.ipc;

public class ViewState {
    /**
     * 是否可见
     */
    public boolean visible;
    /**
     * 是否激活状态
     */
    public boolean active;
    /**
     * 时间戳
     */
    public long timestamp;

    public ViewState() {
    }

    public ViewState(boolean visible, boolean active, long timestamp) {
        this.visible = visible;
        this.active = active;
        this.timestamp = timestamp;
    }
}
