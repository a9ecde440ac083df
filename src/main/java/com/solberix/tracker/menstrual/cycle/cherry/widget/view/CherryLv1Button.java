package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/** A secondary action button (filled pink, smaller). A button without a word shows one. */
public class CherryLv1Button extends CherryLevelButton {

    public CherryLv1Button(Context context) {
        this(context, null);
    }

    public CherryLv1Button(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CherryLv1Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 1);
    }
}
