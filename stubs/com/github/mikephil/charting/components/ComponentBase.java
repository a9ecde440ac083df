// Stands in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase: a part of a chart that can be
// switched off, with its text size and colour.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float textSizePx = 10f * Resources.getSystem().getDisplayMetrics().density;
    protected int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The text size in dp. */
    public void setTextSize(float size) {
        textSizePx = size * Resources.getSystem().getDisplayMetrics().density;
    }

    public float getTextSize() {
        return textSizePx;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
