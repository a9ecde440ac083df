package app.download.ipc;

public class LabelIconEntry implements TabEntry {
    public int iconRes;
    public String label;

    public LabelIconEntry(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }
}
