/*
 * Item decoration for a grid of spanCount columns that derives each item's column from its adapter
 * position. With includeEdge, it adds topOffset above the first row and spacing below every item.
 * Otherwise, it splits spacing horizontally between neighbouring columns and adds spacing above
 * every row but the first.
 */
package app.download.ipc;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int topOffset;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int topOffset) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // Positions 0..spanCount-1 make up the first row.
            if (position < spanCount) {
                outRect.top = topOffset;
            }
            outRect.bottom = spacing;
        } else {
            // With spacing 30 and spanCount 3: column 0 gets left 0, right 20; column 1 gets 10
            // and 10; column 2 gets 20 and 0. Each inner gap totals 30, and the outer edges get
            // none.
            outRect.left = spacing * column / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
