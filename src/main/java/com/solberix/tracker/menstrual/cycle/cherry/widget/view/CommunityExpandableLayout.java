package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * A block whose content, when collapsed, is cut to {@link #COLLAPSED_HEIGHT_DP} dp with an "expand" link at
 * its foot; the link's action is the {@link #setOnExpandClickListener} one.
 */
public class CommunityExpandableLayout extends FrameLayout {

    public static final int COLLAPSED_HEIGHT_DP = 120;

    private final TextView expandView;
    private boolean collapse;

    public CommunityExpandableLayout(Context context) {
        this(context, null);
    }

    public CommunityExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        expandView = new TextView(context);
        expandView.setText(R.string.more_text);
        expandView.setTextColor(Color.parseColor("#E5446D"));
        expandView.setBackgroundColor(Color.WHITE);
        expandView.setGravity(Gravity.CENTER);
        expandView.setVisibility(GONE);
        addView(expandView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
        expandView.setVisibility(collapse ? VISIBLE : GONE);
        expandView.bringToFront();
        requestLayout();
    }

    public boolean isCollapse() {
        return collapse;
    }

    public void setOnExpandClickListener(View.OnClickListener listener) {
        expandView.setOnClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = (int) (COLLAPSED_HEIGHT_DP * getResources().getDisplayMetrics().density);
        if (collapse && getMeasuredHeight() > max) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }
}
