package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/** A toggle chip: filled pink with white text when selected, outlined grey when not. */
public class ChangeableTextView extends AppCompatTextView {

    private static final int SELECTED = Color.parseColor("#E5446D");
    private static final int NORMAL = Color.parseColor("#999999");

    private final GradientDrawable background = new GradientDrawable();

    public ChangeableTextView(Context context) {
        this(context, null);
    }

    public ChangeableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ChangeableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding * 2, padding, padding * 2, padding);
        background.setCornerRadius(padding * 2);
        setBackground(background);
        applyState();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyState();
    }

    private void applyState() {
        if (background == null) {
            return;
        }
        boolean selected = isSelected();
        background.setColor(selected ? SELECTED : Color.WHITE);
        background.setStroke(Math.max(1, getResources().getDisplayMetrics().densityDpi / 160), selected ? SELECTED : NORMAL);
        setTextColor(selected ? Color.WHITE : NORMAL);
    }
}
