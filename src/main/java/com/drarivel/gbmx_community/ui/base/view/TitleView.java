package com.drarivel.gbmx_community.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/** The title bar of the photo screens: a back button on the left, the title, a text button on the right. */
public class TitleView extends RelativeLayout {

    private final TextView leftButton;
    private final TextView titleText;
    private final TextView rightButton;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setMinimumHeight(pad * 3);

        leftButton = new TextView(context);
        leftButton.setText(R.string.base_title_back);
        leftButton.setTextColor(Color.parseColor("#E5446D"));
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setPadding(pad, 0, pad, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftButton, leftParams);

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTextColor(Color.parseColor("#222222"));
        titleText.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        rightButton = new TextView(context);
        rightButton.setTextColor(Color.parseColor("#E5446D"));
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setPadding(pad, 0, pad, 0);
        rightButton.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightButton, rightParams);
    }

    public void setTitle(int titleRes) {
        titleText.setText(titleRes);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setLeftBtnClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightBtnText(int textRes) {
        rightButton.setText(textRes);
        rightButton.setVisibility(VISIBLE);
    }

    public void setRightBtnClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(VISIBLE);
    }

    public TextView getRightButton() {
        return rightButton;
    }
}
