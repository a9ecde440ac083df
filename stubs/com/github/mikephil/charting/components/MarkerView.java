// Stands in for MPAndroidChart's com.github.mikephil.charting.components.MarkerView: a layout used as a chart's marker.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;

public class MarkerView extends RelativeLayout implements IMarker {
    private BarChart chartView;

    public MarkerView(Context context) {
        super(context);
    }

    public void setChartView(BarChart chart) {
        chartView = chart;
    }
}
