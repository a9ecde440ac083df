/*
 * Supplies the layout that BaseHealthResultProgress inflates for the blood reading bar. All
 * reading, clamping and marker placement comes from the base class unchanged.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class BloodResultProgress extends BaseHealthResultProgress {

    public BloodResultProgress(@NonNull Context context) {
        super(context);
    }

    public BloodResultProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BloodResultProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        // This layout must hold the marker and label ids that the base initViews looks up.
        return R.layout.nt;
    }
}
