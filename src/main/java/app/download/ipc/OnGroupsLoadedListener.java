/*
 * Single-method callback that is handed one ContentGroup.
 */
package app.download.ipc;

public interface OnGroupsLoadedListener {
    void onGroupsLoaded(ContentGroup group);
}
