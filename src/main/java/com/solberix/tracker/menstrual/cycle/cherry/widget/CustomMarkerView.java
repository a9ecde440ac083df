package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * The period report chart's marker; it labels a bar with the x axis' formatter.
 */
public class CustomMarkerView extends MarkerView {
    private final IAxisValueFormatter xAxisValueFormatter;

    public CustomMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context);
        this.xAxisValueFormatter = xAxisValueFormatter;
    }
}
