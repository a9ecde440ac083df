package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/** A secondary action button (filled pink, smaller). A button without a word shows one. */
public class CherryLv1Button extends AppCompatTextView {

    public CherryLv1Button(Context context) {
        this(context, null);
    }

    public CherryLv1Button(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CherryLv1Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setClickable(true);
        setMinHeight((int) (1 == 5 ? 28 * density : 44 * density));
        setPadding((int) (16 * density), (int) (6 * density), (int) (16 * density), (int) (6 * density));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 1 == 5 ? 12 : 1 == 1 ? 15 : 16);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(22 * density);
        int pink = Color.parseColor("#E5446D");
        if (1 == 5) {
            background.setColor(Color.WHITE);
            background.setStroke((int) Math.max(1, density), pink);
            setTextColor(pink);
        } else {
            background.setColor(pink);
            setTextColor(Color.WHITE);
        }
        setBackground(background);
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.p10_button);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.4f);
    }
}
