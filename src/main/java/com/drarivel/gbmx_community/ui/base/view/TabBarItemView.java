package com.drarivel.gbmx_community.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/** A tab of the photo picker's bottom bar (camera, gallery): its label, pink and bold when selected. */
public class TabBarItemView extends AppCompatTextView {

    public TabBarItemView(Context context) {
        this(context, null);
    }

    public TabBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        applyState();
    }

    public void setLabelText(CharSequence text) {
        setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyState();
    }

    private void applyState() {
        setTextColor(isSelected() ? Color.parseColor("#E5446D") : Color.parseColor("#999999"));
        setTypeface(null, isSelected() ? Typeface.BOLD : Typeface.NORMAL);
    }
}
