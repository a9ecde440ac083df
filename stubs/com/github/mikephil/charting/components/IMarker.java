// Stands in for MPAndroidChart's com.github.mikephil.charting.components.IMarker: what a chart shows over a highlighted bar
// (bars of this chart are not highlighted, so a marker is only kept).
package com.github.mikephil.charting.components;

public interface IMarker {
}
