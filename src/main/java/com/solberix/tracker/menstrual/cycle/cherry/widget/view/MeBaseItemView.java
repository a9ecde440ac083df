package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the Me page and of the settings screens: a title (android:text in the layout, or
 * {@link #setTitle}), a value on the right ({@link #setSubTitle}), an optional switch and a bottom line.
 */
public class MeBaseItemView extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final TextView titleView;
    private final TextView subTitleView;
    private final CheckBox checkBox;
    private final View bottomLine;

    public MeBaseItemView(Context context) {
        this(context, null);
    }

    public MeBaseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeBaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setClickable(true);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(dp(52));
        row.setPadding(dp(16), 0, dp(16), 0);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(Color.parseColor("#222222"));
        row.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        subTitleView = new TextView(context);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        subTitleView.setTextColor(Color.parseColor("#999999"));
        subTitleView.setMaxLines(1);
        subTitleView.setEllipsize(TextUtils.TruncateAt.END);
        row.addView(subTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        checkBox = new CheckBox(context);
        checkBox.setVisibility(GONE);
        row.addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
        lineParams.leftMargin = dp(16);
        addView(bottomLine, lineParams);

        if (attrs != null) {
            int textRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            if (textRes != 0) {
                titleView.setText(textRes);
            } else {
                String text = attrs.getAttributeValue(ANDROID_NS, "text");
                if (text != null) {
                    titleView.setText(text);
                }
            }
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setSubTitle(CharSequence subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setNeedToShowBottomLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows the row's switch and tells {@code listener} when it is turned. */
    public void setCheckBoxOnCheckChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setVisibility(VISIBLE);
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void setCheckBoxChecked(boolean checked) {
        checkBox.setVisibility(VISIBLE);
        checkBox.setChecked(checked);
    }

    public boolean isCheckBoxChecked() {
        return checkBox.isChecked();
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
