// Stands in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart: a View that draws the bar series it is
// given (grouped side by side), the left y axis with grid lines, the x axis labels, and scrolls sideways when dragged.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    private static final int Y_LABEL_COUNT = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final RectF bar = new RectF();

    private BarData data;
    private IMarker marker;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private float minScaleX = 1f;
    /** The x value at the left edge of the view. */
    private float viewportLeft = -Float.MAX_VALUE;
    private boolean grouped;
    private float groupFromX;
    private float groupWidth;
    private float lastTouchX;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** This chart stops a drag at once, so the deceleration has nothing to act on. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** This chart does not zoom; the scale is fixed by setScaleMinima. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This chart does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** This chart does not zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(BarData data) {
        this.data = data;
        this.grouped = false;
        invalidate();
    }

    public BarData getBarData() {
        return data;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data == null) {
            return;
        }
        data.groupBars(fromX, groupSpace, barSpace);
        grouped = true;
        groupFromX = fromX;
        groupWidth = data.getGroupWidth(groupSpace, barSpace);
        invalidate();
    }

    /** Shows at most 1/scaleX of the x range at once (the y range is always shown whole). */
    public void setScaleMinima(float scaleX, float scaleY) {
        minScaleX = Math.max(1f, scaleX);
        invalidate();
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void moveViewToX(float xValue) {
        viewportLeft = xValue;
        invalidate();
    }

    private int groupCount() {
        int groups = 0;
        for (IBarDataSet set : data.getDataSets()) {
            groups = Math.max(groups, set.getEntryCount());
        }
        return groups;
    }

    private float xMin() {
        float min = grouped ? groupFromX : data.getXMin() - data.getBarWidth() / 2f;
        return xAxis.getAxisMinimum(min);
    }

    private float xMax() {
        float max = grouped ? groupFromX + groupCount() * groupWidth : data.getXMax() + data.getBarWidth() / 2f;
        return Math.max(max, xMin() + 1f);
    }

    private float visibleWidth() {
        return (xMax() - xMin()) / minScaleX;
    }

    private void clampViewport() {
        float min = xMin();
        float max = Math.max(min, xMax() - visibleWidth());
        viewportLeft = Math.max(min, Math.min(max, viewportLeft));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        clampViewport();
        float yMin = axisLeft.getAxisMinimum(0f);
        float yRange = data.getYMax() - yMin;
        if (yRange <= 0f) {
            yRange = 1f;
        }
        float yTop = yMin + yRange * (1f + axisLeft.getSpaceTop() / 100f);

        paint.setTextSize(axisLeft.getTextSize());
        float labelPad = paint.getTextSize() / 2f;
        float left = getPaddingLeft();
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            String widest = axisLeft.getValueFormatter().getFormattedValue(yTop, axisLeft);
            left += paint.measureText(widest) + labelPad;
        }
        paint.setTextSize(xAxis.getTextSize());
        float bottom = getHeight() - getPaddingBottom();
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            bottom -= paint.getTextSize() + labelPad;
        }
        content.set(left, getPaddingTop() + labelPad, getWidth() - getPaddingRight(), bottom);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        float xScale = content.width() / visibleWidth();
        float yScale = content.height() / (yTop - yMin);

        if (axisLeft.isEnabled()) {
            paint.setTextSize(axisLeft.getTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= Y_LABEL_COUNT; i++) {
                float value = yMin + (yTop - yMin) * i / Y_LABEL_COUNT;
                float y = content.bottom - (value - yMin) * yScale;
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                if (axisLeft.isDrawLabelsEnabled() && (i < Y_LABEL_COUNT || axisLeft.isDrawTopYLabelEntryEnabled())) {
                    paint.setColor(axisLeft.getTextColor());
                    canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(Math.round(value), axisLeft),
                            content.left - labelPad / 2f, y + paint.getTextSize() / 3f, paint);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            }
        }

        canvas.save();
        canvas.clipRect(content);
        float barWidth = data.getBarWidth();
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                bar.set(content.left + (entry.getX() - barWidth / 2f - viewportLeft) * xScale,
                        content.bottom - (entry.getY() - yMin) * yScale,
                        content.left + (entry.getX() + barWidth / 2f - viewportLeft) * xScale,
                        content.bottom);
                if (bar.right < content.left || bar.left > content.right) {
                    continue;
                }
                paint.setColor(set.getColor());
                canvas.drawRect(bar, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(Math.round(entry.getY())), bar.centerX(), bar.top - labelPad / 2f,
                            paint);
                }
            }
        }
        canvas.restore();

        if (xAxis.isEnabled()) {
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
            paint.setTextSize(xAxis.getTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            float step = grouped ? groupWidth : Math.max(xAxis.getGranularity(), 1e-3f);
            float first = grouped ? groupFromX : (float) Math.floor(xMin() / step) * step;
            for (float value = first; value <= xMax(); value += step) {
                float at = xAxis.isCenterAxisLabelsEnabled() ? value + step / 2f : value;
                float x = content.left + (at - viewportLeft) * xScale;
                if (x < content.left || x > content.right) {
                    continue;
                }
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value, xAxis), x,
                            content.bottom + labelPad / 2f + paint.getTextSize(), paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !dragEnabled || data == null || content.width() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                lastTouchX = event.getX();
                viewportLeft -= dx * visibleWidth() / content.width();
                clampViewport();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
