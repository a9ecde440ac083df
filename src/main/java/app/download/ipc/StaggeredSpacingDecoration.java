/*
 * Item decoration for StaggeredGridLayoutManager that takes each item's column from its span
 * index, because item order does not fix the column in a staggered grid. With includeEdge, only
 * the first spanCount adapter positions get topOffset on top. Otherwise, spacing is split
 * horizontally between columns.
 */
package app.download.ipc;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int topOffset;

    public StaggeredSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int topOffset) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The cast requires the RecyclerView to use StaggeredGridLayoutManager; any other layout
        // params make it throw ClassCastException.
        int columnIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int column = columnIndex % spanCount;
        if (includeEdge) {
            if (position < spanCount) {
                outRect.top = topOffset;
            }
        } else {
            // With spacing 12 and spanCount 2, column 0 gets left 0 and right 6, and column 1 gets
            // left 6 and right 0, giving a 12-pixel gap between them.
            outRect.left = spacing * column / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (columnIndex >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
