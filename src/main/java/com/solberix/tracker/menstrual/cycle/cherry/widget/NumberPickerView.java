package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A wheel picker of whole numbers from min to max. Value v shows displayedValues[v] when given (else v).
 * The picked value sits in the middle row, its neighbours faded above and below; a drag moves through
 * the values, a tap on the upper or lower row steps by one. A change by the user is told to the
 * {@link OnValueChangedListener}, and so is the wheel coming to rest; {@link #setValue(int)} tells nobody.
 */
public class NumberPickerView extends View {

    public interface OnValueChangedListener {
        void onValueChanged(NumberPickerView picker, int oldVal, int newVal);

        /** The wheel came to rest after a drag or a tap. */
        default void onScrollFinished() {
        }
    }

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(NumberPickerView view, int scrollState);
    }

    private static final int SHOWN_ROWS = 3;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private final float rowHeight;

    private String[] displayedValues;
    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private OnValueChangedListener valueChangedListener;
    private OnScrollListener scrollListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    private float downY;
    private float dragOffset;
    private boolean dragging;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(Color.parseColor("#E5446D"));
        selectedPaint.setFakeBoldText(true);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(textSize * 0.85f);
        normalPaint.setColor(Color.parseColor("#999999"));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#DDDDDD"));
        dividerPaint.setStrokeWidth(Math.max(1f, rowHeight / 40f));
    }

    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        invalidate();
    }

    public void setMinValue(int min) {
        minValue = min;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        value = clamp(value);
        invalidate();
    }

    public void setMaxValue(int max) {
        maxValue = max;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        value = clamp(value);
        invalidate();
    }

    /** Picks {@code newValue} (kept within min..max) without telling the listener. */
    public void setValue(int newValue) {
        value = clamp(newValue);
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        valueChangedListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private String textOf(int v) {
        if (displayedValues != null && v >= 0 && v < displayedValues.length) {
            return displayedValues[v];
        }
        return String.valueOf(v);
    }

    /** Picks {@code newValue} as the user did, telling the listener when it changed. */
    private void pickByUser(int newValue) {
        int old = value;
        value = clamp(newValue);
        invalidate();
        if (old != value && valueChangedListener != null) {
            valueChangedListener.onValueChanged(this, old, value);
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) (rowHeight * 2) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) (rowHeight * SHOWN_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, dividerPaint);
        int shift = Math.round(-dragOffset / rowHeight);
        float rest = dragOffset + shift * rowHeight;
        int middle = clamp(value + shift);
        for (int row = -SHOWN_ROWS / 2 - 1; row <= SHOWN_ROWS / 2 + 1; row++) {
            int v = middle + row;
            if (v < minValue || v > maxValue) {
                continue;
            }
            Paint paint = row == 0 ? selectedPaint : normalPaint;
            float y = centerY + row * rowHeight + rest - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(textOf(v), centerX, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
                if (dragging) {
                    dragOffset = dy;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    int steps = Math.round(-dragOffset / rowHeight);
                    dragOffset = 0;
                    pickByUser(value + steps);
                } else {
                    float y = event.getY();
                    if (y < getHeight() / 2f - rowHeight / 2) {
                        pickByUser(value - 1);
                    } else if (y > getHeight() / 2f + rowHeight / 2) {
                        pickByUser(value + 1);
                    }
                    performClick();
                }
                dragging = false;
                setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                if (valueChangedListener != null) {
                    valueChangedListener.onScrollFinished();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
