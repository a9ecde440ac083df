/*
 * Sets item offsets for a grid of spanCount columns, deriving each item's column from its adapter
 * position. With includeEdge, the outer sides and the top of the first row use edgeSpacing, inner
 * gaps use spacing, and every item gets a bottom of spacing. Without includeEdge, only the inner
 * gaps get spacing.
 */
package app.download.ipc;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int edgeSpacing;

    public GridSpacingDecoration2(int spanCount, int spacing, boolean includeEdge, int edgeSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // spanCount must be non-zero, or the modulo throws ArithmeticException.
        int column = position % spanCount;// item column

        if (includeEdge) {
            if (position % spanCount == 0) {
                // Example with spanCount 3, spacing 12 and edgeSpacing 24: position 0 gets left
                // 24, right 1*12/3=4 and top 24; position 4 (column 1) gets left 12-4=8 and right
                // 2*12/3=8; position 2 gets left 12-2*12/3=4 and right 3*24/3=24.
                outRect.left = edgeSpacing - column * edgeSpacing / spanCount;
            } else {
                outRect.left = spacing - column * spacing / spanCount;
            }

            if (position % spanCount == (spanCount - 1)) {
                outRect.right = (column + 1) * edgeSpacing / spanCount;
            } else {
                outRect.right = (column + 1) * spacing / spanCount;
            }

            if (position < spanCount) {
                outRect.top = edgeSpacing;
            }
            outRect.bottom = spacing;
        } else {
            // Left and right split spacing so neighbours add up to it: with 3 columns and spacing
            // 12 the pairs are 0/8, 4/4 and 8/0, giving 8+4=12 between columns; integer division
            // can drop a pixel.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
