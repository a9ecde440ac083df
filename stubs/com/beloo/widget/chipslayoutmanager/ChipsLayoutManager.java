// Stands in for ChipsLayoutManager's com.beloo.widget.chipslayoutmanager.ChipsLayoutManager: a RecyclerView layout
// manager that puts items side by side in rows, starting a new row when one is full, and scrolls vertically.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        List<Integer> rowX = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x > left && x + width > right) {
                placeRow(row, rowX, rowTop, rowHeight);
                row.clear();
                rowX.clear();
                rowTop += rowHeight;
                rowHeight = 0;
                x = left;
            }
            row.add(child);
            rowX.add(x);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        placeRow(row, rowX, rowTop, rowHeight);
        contentHeight = rowTop + rowHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    private void placeRow(List<View> row, List<Integer> rowX, int rowTop, int rowHeight) {
        for (int i = 0; i < row.size(); i++) {
            View child = row.get(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int x = rowX.get(i);
            int height = getDecoratedMeasuredHeight(child);
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(getPosition(child)) : childGravity;
            int top;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    top = rowTop + lp.topMargin;
                    break;
                case Gravity.BOTTOM:
                    top = rowTop + rowHeight - lp.bottomMargin - height;
                    break;
                default:
                    top = rowTop + (rowHeight - height) / 2;
                    break;
            }
            int childLeft = x + lp.leftMargin;
            layoutDecorated(child, childLeft, top, childLeft + getDecoratedMeasuredWidth(child), top + height);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(max, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    public class Builder {
        private Builder() {
        }

        /** The gravity of items in their row when no resolver is set. */
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        /** Only horizontal rows (1) are laid out. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /** Rows are always packed from the start. */
        public Builder setRowStrategy(int rowStrategy) {
            return this;
        }

        /** The last row is laid out like the others. */
        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}
