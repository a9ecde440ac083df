/*
 * Adds a RecyclerView scroll listener that stores the latest vertical scroll delta and reads it
 * back when scrolling stops.
 */
package app.download.ipc;

import android.support.v7.widget.RecyclerView;

public class ScrollStateTracker {
    private int lastScrollX = 0;

    public void attachScrollListener(RecyclerView recyclerView, String tag) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The stored value is dy, the vertical delta, despite the field's name; positive
                // means the list moved toward its end.
                ScrollStateTracker.this.lastScrollX = dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE; the check passes only when the last
                // delta was zero or positive.
                if (newState == 0 && ScrollStateTracker.this.lastScrollX >= 0) {
                    int lastScroll = ScrollStateTracker.this.lastScrollX;
                }
            }
        });
    }
}
