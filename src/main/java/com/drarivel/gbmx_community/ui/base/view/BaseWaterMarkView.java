package com.drarivel.gbmx_community.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A watermark laid over a photo: its text drawn white (colour type 0) or black (1). Subclasses made by a
 * WaterMarkFactory add what they show; the base shows a text.
 */
public class BaseWaterMarkView extends FrameLayout {

    public static final int COLOR_WHITE = 0;
    public static final int COLOR_BLACK = 1;

    protected final TextView textView;
    private int colorType = COLOR_WHITE;

    public BaseWaterMarkView(Context context) {
        this(context, null);
    }

    public BaseWaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setColorType(COLOR_WHITE);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /** 0: white, 1: black. */
    public void setColorType(int colorType) {
        this.colorType = colorType;
        textView.setTextColor(colorType == COLOR_BLACK ? Color.BLACK : Color.WHITE);
    }

}
