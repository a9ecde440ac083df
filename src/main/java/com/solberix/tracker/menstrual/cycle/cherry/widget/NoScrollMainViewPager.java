package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** The main screen's pager: swiping between pages can be turned off; pages then change only by tab. */
public class NoScrollMainViewPager extends ViewPager {

    private boolean scroll = true;

    public NoScrollMainViewPager(Context context) {
        super(context);
    }

    public NoScrollMainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, scroll);
    }
}
