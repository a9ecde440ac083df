/*
 * Draws a three-segment range bar with a marker icon whose kind and horizontal position show where
 * a value lies relative to a lower and an upper bound. The constructor reads the bounds and the
 * starting value from XML attributes, inflates the layout and fills the two bound labels.
 * layoutIndicators then positions the marker and the labels whenever the view's size changes, or
 * when setValue posts it to run on the UI thread with the current width. Every offset is computed
 * in integer pixels, so each fraction within a segment is truncated.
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

import app.download.ipc.DensityUtils2;
import zs.sf.id.fm.Styleables;

public class HealthResultProgress extends FrameLayout {

    private TextView minLabel;
    private ImageView lowIcon;
    private ImageView highIcon;
    private ImageView midIcon;
    private TextView maxLabel;
    private int lowerBound;     // 正常值下限
    private int upperBound;     // 正常值上限
    private int progress;       // 当前进度值

    /**
     * Right end of the high segment. The constructor replaces a larger starting value with 180,
     * but setValue passes values through as given.
     */
    private static final int MAX_PROGRESS = 200;

    public HealthResultProgress(@NonNull Context context) {
        this(context, null);
    }

    public HealthResultProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthResultProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取自定义属性
        TypedArray attrArray = getContext().getTheme().obtainStyledAttributes(
                attrs,
                Styleables.Attrs.HealthResultProgress,
                0, 0);
        try {
            // The styleable indexes are 1 for the lower bound, 0 for the upper bound and 2 for the
            // value, with defaults 60, 100 and 0.
            lowerBound = attrArray.getInt(1, 60);
            upperBound = attrArray.getInt(0, 100);
            progress = attrArray.getInt(2, 0);
        } finally {
            attrArray.recycle();
        }

        if (progress > MAX_PROGRESS){
            progress = 180;
        }

        inflate(getContext(), R.layout.n8, this);
        bindViews();
    }

    private void bindViews() {
        lowIcon = findViewById(R.id.pw);
        midIcon = findViewById(R.id.q2);
        highIcon = findViewById(R.id.pe);

        minLabel = findViewById(R.id.a6d);
        maxLabel = findViewById(R.id.a5s);

        minLabel.setText(String.valueOf(lowerBound));
        maxLabel.setText(String.valueOf(upperBound));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutIndicators(w);
    }

    private void layoutIndicators(int totalWidth) {
        // A value of zero means nothing to show, so the icons and both labels are hidden. A later
        // non-zero value makes the labels visible again, and each branch below sets the icons
        // itself.
        if (progress == 0){
            lowIcon.setVisibility(GONE);
            midIcon.setVisibility(GONE);
            highIcon.setVisibility(GONE);
            maxLabel.setVisibility(GONE);
            minLabel.setVisibility(GONE);
            return;
        }

        maxLabel.setVisibility(VISIBLE);
        minLabel.setVisibility(VISIBLE);

        // Example at 2 px per dp with a width of 330: spacing is 12, the available width is 306,
        // each segment is 102 and halfIconSize is 46 / 2 = 23.
        int labelSpacing = DensityUtils2.dpToPx(6.0F);
        int availableWidth = totalWidth - (labelSpacing * 2);
        int segmentWidth = availableWidth / 3;
        int halfIconSize = DensityUtils2.dpToPx(23.0F) / 2;

        if (progress < lowerBound){
            lowIcon.setVisibility(VISIBLE);
            midIcon.setVisibility(GONE);
            highIcon.setVisibility(GONE);

            LayoutParams layoutParams = (LayoutParams)lowIcon.getLayoutParams();
            // The multiply runs before the divide, so there is only one truncation. With the
            // example, value 30 and lower bound 60 give 30 * 102 / 60 = 51, minus 23 / 2 = 11, for
            // a margin of 40.
            layoutParams.leftMargin = (progress * segmentWidth / lowerBound) - halfIconSize / 2;
            lowIcon.setLayoutParams(layoutParams);
        }else if (progress > upperBound){
            lowIcon.setVisibility(GONE);
            midIcon.setVisibility(GONE);
            highIcon.setVisibility(VISIBLE);

            LayoutParams layoutParams = (LayoutParams)highIcon.getLayoutParams();
            // The high segment starts after two segments and two gaps. Value 150 with an upper
            // bound of 100 gives 228 + 50 * 102 / 100 = 51, minus 11, for a margin of 268.
            layoutParams.leftMargin = (segmentWidth + labelSpacing) * 2 + (progress - upperBound) * segmentWidth / (MAX_PROGRESS - upperBound) - halfIconSize / 2;
            highIcon.setLayoutParams(layoutParams);
        }else {
            lowIcon.setVisibility(GONE);
            midIcon.setVisibility(VISIBLE);
            highIcon.setVisibility(GONE);

            LayoutParams layoutParams = (LayoutParams)highIcon.getLayoutParams();
            // Value 80 within 60 to 100 gives 102 + 12 + 20 * 102 / 40 = 51, then 165 - 11 = 154.
            layoutParams.leftMargin = segmentWidth + labelSpacing + (progress - lowerBound) * segmentWidth / (upperBound - lowerBound) - halfIconSize / 2;
            midIcon.setLayoutParams(layoutParams);
        }

        LayoutParams minLabelLayout = (LayoutParams)minLabel.getLayoutParams();
        // Centres a 16 dp-wide area on the gap between the first and second segments, so the
        // lower-bound text sits at that boundary.
        minLabelLayout.leftMargin = segmentWidth + (labelSpacing - DensityUtils2.dpToPx(16.0F)) / 2;
        minLabel.setText(String.valueOf(lowerBound));
        minLabel.setLayoutParams(minLabelLayout);

        LayoutParams maxLabelLayout = (LayoutParams)maxLabel.getLayoutParams();
        // Centres the upper-bound label, treated as 20 dp wide, on the gap between the second and
        // third segments.
        maxLabelLayout.leftMargin = segmentWidth + labelSpacing + segmentWidth + (labelSpacing - DensityUtils2.dpToPx(20.0F)) / 2;
        maxLabel.setText(String.valueOf(upperBound));
        maxLabel.setLayoutParams(maxLabelLayout);
    }

    /**
     * Bypasses the constructor's clamp, so values above MAX_PROGRESS place the high icon past the
     * end of the bar.
     */
    public void setValue(int value) {
        this.progress = value;
        post(() -> layoutIndicators(getWidth()));
    }

}
