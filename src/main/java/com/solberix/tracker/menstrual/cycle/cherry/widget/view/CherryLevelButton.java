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

/** The look the CherryLvNButton buttons share: level 5 is small and outlined, the others filled pink (level 1 a little smaller). A button without a word shows one. */
public class CherryLevelButton extends AppCompatTextView {

    protected CherryLevelButton(Context context, AttributeSet attrs, int defStyleAttr, int level) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setClickable(true);
        setMinHeight((int) (level == 5 ? 28 * density : 44 * density));
        setPadding((int) (16 * density), (int) (6 * density), (int) (16 * density), (int) (6 * density));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, level == 5 ? 12 : level == 1 ? 15 : 16);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(22 * density);
        int pink = Color.parseColor("#E5446D");
        if (level == 5) {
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
