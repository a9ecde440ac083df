/*
 * Gives every item spacing on its left, right and bottom, and the item at position 0 spacing on
 * top as well. The result is equal gaps above the first item and between each pair of consecutive
 * items.
 */
package app.download.ipc;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class UniformSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public UniformSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // Without a parent, no item gets top spacing.
        if (parent != null) {
            if (parent.getChildPosition(view) == 0) {
                outRect.top = spacing;
            }
        }
    }
}
