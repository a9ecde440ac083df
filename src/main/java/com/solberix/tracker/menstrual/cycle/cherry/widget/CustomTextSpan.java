package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.text.style.TextAppearanceSpan;

/** A span that gives its text the look of a text-appearance style. */
public class CustomTextSpan extends TextAppearanceSpan {

    public CustomTextSpan(Context context, int appearance) {
        super(context, appearance);
    }
}
