/*
 * Callbacks for a general action trigger and for an action on one image.
 */
package app.download.ipc;

public interface ActionCallback3 {
    void onActionTriggered();

    void onItemAction(ImageHolder img, boolean alreadyInProgress);
}
