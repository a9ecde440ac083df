/*
 * Adds topSpacing above the item at position 0 only, so the list starts with a gap while later
 * items get none.
 */
package app.download.ipc;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FirstItemTopDecoration extends RecyclerView.ItemDecoration {

    private int topSpacing;

    public FirstItemTopDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A null parent leaves the offsets unchanged.
        if (null != parent && parent.getChildPosition(view) == 0)
            outRect.top = topSpacing;
    }

}
