/*
 * Declares one callback that receives a GuideItem together with an int group id.
 */
package app.download.ipc;

public interface GuideItemSelectListener {
    void onItemSelected(GuideItem item, int groupId);
}
