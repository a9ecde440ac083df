package app.download.ipc;

public interface ItemSelectListener3 {
    void onItemSelected(GuideItem item, int groupId);
}
