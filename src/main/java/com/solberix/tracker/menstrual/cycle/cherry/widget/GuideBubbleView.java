package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.IntDef;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A guide bubble: a text in a rounded bubble with a small arrow on its top (or bottom) edge, pointing at
 * the view it explains. The arrow sits {@code position} pixels from the left edge (direction
 * {@link #ARROW_LEFT}) or from the right edge ({@link #ARROW_RIGHT}).
 */
public class GuideBubbleView extends AppCompatTextView {

    public static final int ARROW_LEFT = 0;
    public static final int ARROW_RIGHT = 1;

    @IntDef({ARROW_LEFT, ARROW_RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ArrowDirection {
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float arrowSize;
    private final float radius;
    private int arrowDirection = ARROW_LEFT;
    private boolean arrowAtBottom;
    private int arrowPosition;

    public GuideBubbleView(Context context) {
        this(context, null);
    }

    public GuideBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GuideBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arrowSize = 6 * density;
        radius = 8 * density;
        paint.setColor(Color.parseColor("#E5446D"));
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        updatePadding();
    }

    /** Puts the arrow {@code position} px from the left (or right) edge, on the top (or, inverse, bottom) edge. */
    public void setArrowPosition(@ArrowDirection int direction, boolean yInverse, int position) {
        arrowDirection = direction;
        arrowAtBottom = yInverse;
        arrowPosition = position;
        updatePadding();
        invalidate();
    }

    private void updatePadding() {
        int pad = (int) (radius * 1.5f);
        int arrow = (int) arrowSize;
        setPadding(pad, pad + (arrowAtBottom ? 0 : arrow), pad, pad + (arrowAtBottom ? arrow : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = arrowAtBottom ? 0 : arrowSize;
        float bottom = getHeight() - (arrowAtBottom ? arrowSize : 0);
        rect.set(0, top, getWidth(), bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float x = arrowDirection == ARROW_RIGHT ? getWidth() - arrowPosition : arrowPosition;
        x = Math.max(radius + arrowSize, Math.min(getWidth() - radius - arrowSize, x));
        path.reset();
        if (arrowAtBottom) {
            path.moveTo(x - arrowSize, bottom);
            path.lineTo(x, getHeight());
            path.lineTo(x + arrowSize, bottom);
        } else {
            path.moveTo(x - arrowSize, top);
            path.lineTo(x, 0);
            path.lineTo(x + arrowSize, top);
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
