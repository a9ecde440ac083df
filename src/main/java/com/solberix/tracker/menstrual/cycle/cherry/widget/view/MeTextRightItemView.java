package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/** A profile row: a title and the value on its right (name, bio). */
public class MeTextRightItemView extends MeBaseItemView {

    public MeTextRightItemView(Context context) {
        super(context);
    }

    public MeTextRightItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeTextRightItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTvRightText(CharSequence text) {
        setSubTitle(text);
    }
}
