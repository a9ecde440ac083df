package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import app.download.ipc.Tag;

/** A topic tag of a post: "#name" in a pink rounded chip. */
public class FeedTagView extends AppCompatTextView {

    private Tag tag;

    public FeedTagView(Context context) {
        this(context, null);
    }

    public FeedTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(Color.parseColor("#E5446D"));
        setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FDE3EA"));
        background.setCornerRadius(12 * density);
        setBackground(background);
    }

    public void setTagBean(Tag tag) {
        this.tag = tag;
        String name = tag == null ? null : tag.name;
        setText(TextUtils.isEmpty(name) ? "" : "#" + name);
    }

}
