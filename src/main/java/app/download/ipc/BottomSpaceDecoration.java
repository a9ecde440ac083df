/*
 * Adds the same bottom offset, given to the constructor, below every item of a RecyclerView and
 * leaves the other sides untouched.
 */
package app.download.ipc;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration for recycler view adding space below each item.
 */
public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public BottomSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With a null parent, outRect is not changed, so the item gets no added space.
        if (null != parent) {
            outRect.bottom = this.spacing;
        }
    }

}
