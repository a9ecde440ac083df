package app.download.ipc;

import android.support.v7.widget.RecyclerView;

/**
 * Small settings of the app's lists.
 */
public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /** Sets how the list reacts at its ends: one of View.OVER_SCROLL_ALWAYS, _IF_CONTENT_SCROLLS, _NEVER. */
    public static void setScrollMode(RecyclerView recyclerView, int overScrollMode) {
        if (recyclerView != null) {
            recyclerView.setOverScrollMode(overScrollMode);
        }
    }
}
