package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A row that tells its {@link OnFillListener} when its children no longer fit in its width. */
public class LinearFillLayout extends LinearLayout {

    public interface OnFillListener {
        void onFill();
    }

    private OnFillListener fillListener;

    public LinearFillLayout(Context context) {
        this(context, null);
    }

    public LinearFillLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnFillListener(OnFillListener listener) {
        fillListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (fillListener == null || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            used += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
        }
        if (used > available) {
            final OnFillListener listener = fillListener;
            post(listener::onFill);
        }
    }
}
