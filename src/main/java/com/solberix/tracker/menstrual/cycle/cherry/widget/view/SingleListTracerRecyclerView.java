package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import vip.frendy.common.view.TracerRecyclerView;

/** The single post list's recycler view: a TracerRecyclerView (it tells which items are in view). */
public class SingleListTracerRecyclerView extends TracerRecyclerView {

    public SingleListTracerRecyclerView(Context context) {
        super(context);
    }

    public SingleListTracerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleListTracerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
