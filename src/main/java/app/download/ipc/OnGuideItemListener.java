/*
 * Single-method callback that is handed the clicked GuideItem.
 */
package app.download.ipc;

public interface OnGuideItemListener {
    void onItemClick(GuideItem item);
}
