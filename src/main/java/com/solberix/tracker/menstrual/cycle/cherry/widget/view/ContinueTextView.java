package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/** A text cut after a set number of lines with "..." (the text view inside has the id R.id.a83). */
public class ContinueTextView extends FrameLayout {

    private final TextView textView;

    public ContinueTextView(Context context) {
        this(context, null);
    }

    public ContinueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setId(R.id.a83);
        textView.setTextColor(Color.parseColor("#555555"));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCollapseLine(int lines) {
        textView.setMaxLines(lines);
    }
}
