// Stands in for ChipsLayoutManager's com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver: the gravity
// (android.view.Gravity) of one item inside its row.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
