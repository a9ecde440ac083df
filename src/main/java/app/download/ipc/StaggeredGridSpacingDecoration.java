package app.download.ipc;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Item offsets for a grid laid out by StaggeredGridLayoutManager. The column comes from the span
 * index in the view's layout parameters, since an item's adapter position does not fix its column
 * in a staggered layout. The left and right formulas match GridSpacingDecoration2. No bottom
 * offset is set, and with includeEdge the first spanCount items by adapter position get
 * edgeSpacing on top.
 */
public class StaggeredGridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int edgeSpacing;

    public StaggeredGridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int edgeSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The cast requires StaggeredGridLayoutManager layout parameters, otherwise
        // ClassCastException; spanCount must be non-zero for the modulo.
        int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex()%spanCount;// item column
        if (includeEdge) {
            // Example with spanCount 2, spacing 10 and edgeSpacing 20: span 0 gets left 20 and
            // right 1*10/2=5, and span 1 gets left 10-10/2=5 and right 2*20/2=20.
            if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() % spanCount == 0) {
                outRect.left = edgeSpacing - column * edgeSpacing / spanCount;
            } else {
                outRect.left = spacing - column * spacing / spanCount;
            }

            if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() % spanCount == (spanCount - 1)) {
                outRect.right = (column + 1) * edgeSpacing / spanCount;
            } else {
                outRect.right = (column + 1) * spacing / spanCount;
            }

            // The first row is chosen by adapter position, so these items get edgeSpacing on top
            // whichever span they land in.
            if (position < spanCount) {
                outRect.top = edgeSpacing;
            }
        } else {
            // The same inner-gap split as the plain grid, with the column taken from the span
            // index.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
