/*
 * Draws a health reading as a marker on a bar with three equal segments (low, normal, high) and
 * labels the segment boundaries with the normal minimum and maximum. The constructor reads
 * normalMin, normalMax and value from styled attributes, inflates the layout the subclass names
 * through getLayoutRes, and finds the markers and labels. setValue stores a new reading and posts
 * layoutMarkers. layoutMarkers uses the view's current width to choose which of the three markers
 * to show and to set its left margin and the positions of both labels.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import zs.sf.id.fm.DimenUtil;
import zs.sf.id.fm.Styleables;

public abstract class BaseHealthResultProgress extends FrameLayout {

    protected TextView maxLabel;
    protected TextView minLabel;
    protected ImageView leftMarker;
    protected ImageView middleMarker;
    protected ImageView rightMarker;

    protected int normalMin;
    protected int normalMax;
    protected int value;

    public BaseHealthResultProgress(@NonNull Context context) {
        this(context, null);
    }

    public BaseHealthResultProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseHealthResultProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 is read as normalMax, index 1 as normalMin and index 2 as value. When an
        // attribute is absent the defaults are 60, 100 and 0, and 0 later hides every marker.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.Attrs.HealthResultProgress, 0, 0);
        try {
            normalMin = typedArray.getInt(1, 60);
            normalMax = typedArray.getInt(0, 100);
            value = typedArray.getInt(2, 0);
        } finally {
            typedArray.recycle();
        }

        // A value above 200 is replaced with 180. With the default maximum of 100, the
        // high-segment formula in layoutMarkers, which scales over 200 - normalMax, then puts the
        // marker 80% of the way into the third segment.
        if (value > 200) {
            value = 180;
        }

        // getLayoutRes is called while the base constructor is still running, so a subclass must
        // return a constant and not depend on its own fields. The inflated layout must contain
        // every id that initViews looks up.
        inflate(getContext(), getLayoutRes(), this);

        initViews();
    }

    protected void initViews() {
        leftMarker = (ImageView) findViewById(R.id.r5);
        middleMarker = (ImageView) findViewById(R.id.rb);
        rightMarker = (ImageView) findViewById(R.id.qo);
        minLabel = (TextView) findViewById(R.id.a98);
        maxLabel = (TextView) findViewById(R.id.a8m);
        minLabel.setText(String.valueOf(normalMin));
        maxLabel.setText(String.valueOf(normalMax));
    }

    // The bar has three equal segments (low, normal, high) separated by gaps;
    // the marker is placed proportionally inside the segment the value falls in.
    private void layoutMarkers(int width) {
        // A value of 0 is treated as no reading, so all markers and both labels are hidden.
        if (value == 0) {
            leftMarker.setVisibility(GONE);
            middleMarker.setVisibility(GONE);
            rightMarker.setVisibility(GONE);
            maxLabel.setVisibility(GONE);
            minLabel.setVisibility(GONE);
        } else {
            maxLabel.setVisibility(VISIBLE);
            minLabel.setVisibility(VISIBLE);
            int width1 = DimenUtil.dpToPx(6);
            // dp1 is the width of one segment: the view width minus two 6dp gaps, divided by
            // three. Example: with a width of 300px and a gap of 18px, dp1 = (300 - 36) / 3 = 88.
            int dp1 = (width - width1 * 2) / 3;
            // width2 is half of 23dp. Each margin below subtracts width2 / 2, a quarter of 23dp,
            // to shift the marker left.
            int width2 = DimenUtil.dpToPx(23) / 2;
            if (value < normalMin) {
                leftMarker.setVisibility(VISIBLE);
                middleMarker.setVisibility(GONE);
                rightMarker.setVisibility(GONE);
                FrameLayout.LayoutParams lp = (LayoutParams) leftMarker.getLayoutParams();
                // The reading is placed proportionally between 0 and normalMin inside the first
                // segment. Example: value 30, normalMin 60, dp1 88 gives 30 * 88 / 60 = 44 before
                // the shift.
                lp.leftMargin = value * dp1 / normalMin - width2 / 2;
                leftMarker.setLayoutParams(lp);
            } else if (value > normalMax) {
                leftMarker.setVisibility(GONE);
                middleMarker.setVisibility(GONE);
                rightMarker.setVisibility(VISIBLE);
                FrameLayout.LayoutParams lp = (LayoutParams) rightMarker.getLayoutParams();
                // The third segment begins after two segments and two gaps, and the reading is
                // scaled from normalMax up to 200. Example: dp1 88, gap 18, value 150, normalMax
                // 100 gives 212 + 50 * 88 / 100 = 256 before the shift.
                lp.leftMargin = (dp1 + width1) * 2 + (value - normalMax) * dp1 / (200 - normalMax) - width2 / 2;
                rightMarker.setLayoutParams(lp);
            } else {
                leftMarker.setVisibility(GONE);
                middleMarker.setVisibility(VISIBLE);
                rightMarker.setVisibility(GONE);
                FrameLayout.LayoutParams lp = (LayoutParams) rightMarker.getLayoutParams();
                // The second segment begins after one segment and one gap. This needs normalMax
                // greater than normalMin, because their difference is the divisor. Example: value
                // 80, range 60 to 100, dp1 88, gap 18 gives 106 + 20 * 88 / 40 = 150 before the
                // shift.
                lp.leftMargin = dp1 + width1 + (value - normalMin) * dp1 / (normalMax - normalMin) - width2 / 2;
                middleMarker.setLayoutParams(lp);
            }
            FrameLayout.LayoutParams maxLp = (LayoutParams) minLabel.getLayoutParams();
            // minLabel is centred on the first gap, treating the label as 16dp wide.
            maxLp.leftMargin = dp1 + (width1 - DimenUtil.dpToPx(16)) / 2;
            minLabel.setText(String.valueOf(normalMin));
            minLabel.setLayoutParams(maxLp);

            FrameLayout.LayoutParams minLp = (LayoutParams) maxLabel.getLayoutParams();
            // maxLabel is centred on the second gap, treating the label as 20dp wide.
            minLp.leftMargin = dp1 + width1 + dp1 + (width1 - DimenUtil.dpToPx(20)) / 2;
            maxLabel.setText(String.valueOf(normalMax));
            maxLabel.setLayoutParams(minLp);
        }
    }

    public void setValue(int value) {
        this.value = value;
        // Posting the placement lets it run later on the UI thread, normally after layout, so
        // getWidth reflects the measured size instead of 0.
        post(() -> layoutMarkers(getWidth()));
    }

    protected abstract int getLayoutRes();
}
