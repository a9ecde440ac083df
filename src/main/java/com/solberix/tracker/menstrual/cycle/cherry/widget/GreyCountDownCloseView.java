/*
 * Same countdown-then-close behaviour as CountDownCloseView, with only the inflated layout
 * swapped.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class GreyCountDownCloseView extends CountDownCloseView{

    public GreyCountDownCloseView(@NonNull Context context) {
        super(context);
    }

    public GreyCountDownCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getCountDownLayout() {
        return R.layout.ob;
    }
}
