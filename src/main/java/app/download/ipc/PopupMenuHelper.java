package app.download.ipc;

import android.content.Context;
import android.view.View;

/**
 * The "more" menu of a feed post: for someone else's post a popup with hide and report, for one's own
 * post a popup with delete. The popups are ActionMoreHelperFirst and ActionMoreHelperSecond.
 */
public class PopupMenuHelper {

    /** The two entries of the popup for someone else's post: hide (confirm) and report (cancel). */
    public interface ConfirmActions {
        void onConfirm();

        void onCancel();
    }

    /** The single entry of the popup for one's own post. */
    public interface ClickAction {
        void onSelected();
    }

    private final Context context;
    private ActionMoreHelperFirst actionPopup;
    private ActionMoreHelperSecond singlePopup;

    public PopupMenuHelper(Context context) {
        this.context = context;
    }

    /** Shows hide and report under {@code anchor}. */
    public void showActionPopup(View anchor, ConfirmActions actions) {
        if (context == null || anchor == null || actions == null) {
            return;
        }
        release();
        actionPopup = new ActionMoreHelperFirst(context);
        actionPopup.show(anchor, actions);
    }

    /** Shows the single entry (delete) under {@code anchor}. */
    public void showSinglePopup(View anchor, ClickAction action) {
        if (context == null || anchor == null || action == null) {
            return;
        }
        release();
        singlePopup = new ActionMoreHelperSecond(context);
        singlePopup.show(anchor, action);
    }

    /** Closes what is open. */
    public void release() {
        if (actionPopup != null) {
            actionPopup.dismiss();
            actionPopup = null;
        }
        if (singlePopup != null) {
            singlePopup.dismiss();
            singlePopup = null;
        }
    }
}
