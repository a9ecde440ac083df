// Stands in for MPAndroidChart's com.github.mikephil.charting.components.Legend: the chart's legend (this chart draws none).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
