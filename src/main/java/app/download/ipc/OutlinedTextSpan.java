/*
 * Draws its own text string as a stroked outline in place of the characters it covers. Its colour
 * and size start from static defaults, and copy makes a separate span with the same text, size and
 * colour.
 */
package app.download.ipc;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class OutlinedTextSpan extends ReplacementSpan   {
    protected String text = "";
    protected int color;
    protected float textSize;
    private static final String placeholderKey = null;

    private static float defaultTextSize = 80f;
    private static  int defaultColor = Color.BLUE;

    public OutlinedTextSpan()   {
        textSize = defaultTextSize;
        color = defaultColor;
    }

    public OutlinedTextSpan copy() {
        OutlinedTextSpan copy = new OutlinedTextSpan();
        copy.setText(text);
        copy.setTextSize(textSize);
        copy.setColor(color);
        return copy;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width comes from measuring this span's text, not the covered range. The host paint's
        // text size is stored here, so draw uses the surrounding size rather than any value given
        // to setTextSize; fm is left unchanged.
        int width = (int)(paint.measureText(this.text, 0, this.text.length()));
        textSize = paint.getTextSize();
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // A new stroke-only paint is built on every draw, and the text baseline is placed at the
        // line's bottom.
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setColor(color);      // Color of the text stroke
        p.setAntiAlias(true);
        p.setTextSize(textSize);    // Text size
        canvas.drawText(this.text, x, bottom, p);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getColor() {
        return color;
    }
}
