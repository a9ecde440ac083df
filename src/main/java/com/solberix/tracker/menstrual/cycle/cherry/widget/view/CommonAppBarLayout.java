package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A title bar: a toolbar (navigation, title) and a text button on the right. */
public class CommonAppBarLayout extends FrameLayout {

    private final Toolbar toolbar;
    private final TextView rightButton;

    public CommonAppBarLayout(Context context) {
        this(context, null);
    }

    public CommonAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolbar = new Toolbar(context);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rightButton = new TextView(context);
        rightButton.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        rightButton.setPadding(pad, 0, pad, 0);
        rightButton.setVisibility(GONE);
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setTitleRes(int titleRes) {
        toolbar.setTitle(titleRes);
    }

    /** Shows the right button with a word, a text style and an action. */
    public void setButtonRight(int textRes, int styleRes, View.OnClickListener listener) {
        rightButton.setText(textRes);
        if (styleRes != 0) {
            rightButton.setTextAppearance(getContext(), styleRes);
        }
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(VISIBLE);
    }

    public void setButtonRightColor(int colorRes) {
        rightButton.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public TextView getRightButton() {
        return rightButton;
    }
}
