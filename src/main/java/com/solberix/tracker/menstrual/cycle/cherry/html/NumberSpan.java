/*
 * Draws an ordered-list number in the leading margin of a paragraph span and reserves a fixed
 * margin plus a gap for it. The label is built once at construction from the number and a fixed
 * suffix. It is drawn only on the line where the span begins.
 */
package com.solberix.tracker.menstrual.cycle.cherry.html;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import app.download.ipc.StringCrypto;

/**
 * A number bullet span for canvas text drawing.
 * 用于在文本前绘制数字序号
 *
 */

public class NumberSpan extends BulletSpan implements LeadingMarginSpan {
    /** Standard gap width */
    public static final int STANDARD_GAP_WIDTH = 10;
    /** Gap width */
    private final int mGapWidth;
    /** Number string */
    private final String mNumber;

    /**
     * Constructor
     */
    public NumberSpan(int i, int orderedNumberIncrement) {
        // The int argument is the extra gap that getLeadingMargin adds to its base of 2 *
        // STANDARD_GAP_WIDTH.
        mGapWidth = i;
        mNumber = Integer.toString(orderedNumberIncrement).concat(StringCrypto.decryptString("Sw=="));
    }

    /**
     * Constructor
     */
    public NumberSpan(int orderedNumberIncrement) {
        mGapWidth = STANDARD_GAP_WIDTH;
        mNumber = Integer.toString(orderedNumberIncrement).concat(StringCrypto.decryptString("Sw=="));
    }

    /**
     * Constructor reading from a parcel
     *
     * @param src a {@link Parcel} to read from.
     */
    public NumberSpan(Parcel src) {
        // Reads the gap width first, then the label string, in that order.
        mGapWidth = src.readInt();
        mNumber = src.readString();
    }

    @Override public int getSpanTypeId() {
        return 8;
    }

    @Override public int getLeadingMargin(boolean first) {
        // Every line gets the same margin, whether or not it is the first; with the default gap
        // this is 2 * 10 + 10 = 30.
        return 2 * STANDARD_GAP_WIDTH + mGapWidth;
    }

    @Override public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                            int top, int baseline, int bottom, CharSequence text, int start, int end,
                                            boolean first, Layout layout) {
        // Only the line where this span starts gets the number, so wrapped continuation lines show
        // no label.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();

            // The paint is switched to FILL for the label and set back to its old style
            // afterwards, so later drawing with the same paint is unaffected.
            p.setStyle(Paint.Style.FILL);

            // With hardware acceleration the label sits on the line's baseline; otherwise it is
            // drawn at the vertical midpoint, so top 0 and bottom 40 give y = 20. In both cases x
            // is moved one pixel in the layout direction.
            if (c.isHardwareAccelerated()) {
                c.save();

                c.drawText(mNumber, x + dir, baseline, p);

                c.restore();
            } else {
                c.drawText(mNumber, x + dir, 1.0f * (top + bottom) / 2.0f, p);
            }

            p.setStyle(style);
        }
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mGapWidth);
    }

    @Override public int describeContents() {
        return 0;
    }
}
