package com.drarivel.gbmx_community.ui.avatar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

/**
 * The frame laid over the avatar crop: the square of the given size is what is kept; outside the circle
 * inscribed in it the picture is dimmed, as the avatar will show it.
 */
public class AvatarRectView extends View {

    private final int size;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outside = new Path();

    public AvatarRectView(Context context, int size) {
        super(context);
        this.size = size;
        dimPaint.setColor(Color.argb(128, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
    }

    /** The part kept, in this view's (and the picture view's) coordinates: the centred square. */
    public Rect getCropRect() {
        int side = Math.min(size, Math.min(getWidth(), getHeight()));
        if (side <= 0) {
            side = size;
        }
        int left = Math.max(0, (getWidth() - side) / 2);
        int top = Math.max(0, (getHeight() - side) / 2);
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect crop = getCropRect();
        float radius = crop.width() / 2f;
        outside.reset();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addCircle(crop.exactCenterX(), crop.exactCenterY(), radius, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawCircle(crop.exactCenterX(), crop.exactCenterY(), radius, borderPaint);
    }
}
