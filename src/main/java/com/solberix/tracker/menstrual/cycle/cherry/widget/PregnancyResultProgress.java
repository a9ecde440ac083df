/*
 * Positions a progress image horizontally within its inflated layout by setting the image's
 * ConstraintLayout horizontal bias. The one- and two-argument constructors chain to the
 * three-argument one, which inflates the layout and looks up the image.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * 显示结果进度
 */
public class PregnancyResultProgress extends FrameLayout {
    ImageView progressImage;

    public PregnancyResultProgress(@NonNull Context context) {
        this(context, null);
    }

    public PregnancyResultProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PregnancyResultProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.la, this);
        progressImage = findViewById(R.id.s3);
    }

    /**
     * bias, 0 - 1
     */
    public void setBias(float bias){
        // Out-of-range values are clamped first. For example, 1.4 becomes 1 and -0.2 becomes 0, so
        // the image stays between its horizontal constraints.
        if(bias > 1){
            bias = 1f;
        }
        if(bias < 0){
            bias = 0f;
        }
        if(progressImage == null){ return; }
        // The cast requires the image's parent in R.layout.la to be a ConstraintLayout. Setting
        // the params back is what makes the new bias take effect in layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressImage.getLayoutParams();
        if(layoutParams != null) {
            layoutParams.horizontalBias = bias;
            progressImage.setLayoutParams(layoutParams);
        }
    }
}
