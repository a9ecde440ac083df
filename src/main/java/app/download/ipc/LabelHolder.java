package app.download.ipc;

public class LabelHolder {
    /**
     * 标识符
     */
    public String label;

    public LabelHolder(String label) {
        this.label = label;
    }
}
