package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A count (likes) that can change with a short slide: the old number moves out, the new one in.
 * Zero shows as an empty text.
 */
public class NumberSwitchView extends AppCompatTextView {

    private static final long SWITCH_MILLIS = 150L;

    private int number;

    public NumberSwitchView(Context context) {
        this(context, null);
    }

    public NumberSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NumberSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Shows {@code value} at once. */
    public void setNumber(int value) {
        animate().cancel();
        setTranslationY(0f);
        setAlpha(1f);
        number = value;
        setText(format(value));
    }

    /** Shows {@code value}, sliding up when it grows and down when it shrinks. */
    public void setNumberWithAnimation(final int value) {
        if (value == number || getHeight() == 0) {
            setNumber(value);
            return;
        }
        final float distance = getHeight() / 2f * (value > number ? -1 : 1);
        animate().cancel();
        animate().translationY(distance).alpha(0f).setDuration(SWITCH_MILLIS).withEndAction(() -> {
            number = value;
            setText(format(value));
            setTranslationY(-distance);
            animate().translationY(0f).alpha(1f).setDuration(SWITCH_MILLIS).start();
        }).start();
        number = value;
    }

    private static String format(int value) {
        if (value <= 0) {
            return "";
        }
        if (value >= 10000) {
            return String.format(java.util.Locale.US, "%.1fw", value / 10000f);
        }
        return String.valueOf(value);
    }
}
