package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/** The main action button (filled pink, white word). A button without a word shows one. */
public class CherryLv0Button extends CherryLevelButton {

    public CherryLv0Button(Context context) {
        this(context, null);
    }

    public CherryLv0Button(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CherryLv0Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }
}
