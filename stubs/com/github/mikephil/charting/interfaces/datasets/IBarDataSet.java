// Stands in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.IBarDataSet: a series of bars in one colour.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    /** The value text size in dp. */
    float getValueTextSize();
}
