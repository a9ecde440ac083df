package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/** A topic tab's title: bold and dark when selected, grey when not. */
public class TopicsTabTitleView extends AppCompatTextView {

    public TopicsTabTitleView(Context context) {
        this(context, null);
    }

    public TopicsTabTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        applyState();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyState();
    }

    private void applyState() {
        setTextColor(isSelected() ? Color.parseColor("#222222") : Color.parseColor("#999999"));
        setTypeface(null, isSelected() ? Typeface.BOLD : Typeface.NORMAL);
    }
}
