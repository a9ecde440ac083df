package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/** A small outlined button (follow). A button without a word shows one. */
public class CherryLv5Button extends CherryLevelButton {

    public CherryLv5Button(Context context) {
        this(context, null);
    }

    public CherryLv5Button(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CherryLv5Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 5);
    }
}
