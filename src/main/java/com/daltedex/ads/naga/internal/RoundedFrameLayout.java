/*
 * FrameLayout that clips its children to a rounded rectangle. setRadius and setRadii store the
 * shape, reset the cached Path and request a redraw. dispatchDraw then rebuilds the path from the
 * current width and height whenever the path is empty.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class RoundedFrameLayout extends FrameLayout {

    public float radius;
    public RectF bounds;
    public Path clipPath;
    public float radii[];

    public RoundedFrameLayout(Context context) {
        super(context, null, 0);
        bounds = new RectF();
        clipPath = new Path();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The clip path is rebuilt lazily after a radius change resets it.
        if (clipPath.isEmpty()) {
            bounds.set(0, 0, getWidth(), getHeight());

            // A non-null radii array wins over radius; Path.addRoundRect reads it as x and y pairs
            // for each corner, so it needs at least 8 values.
            if (radii != null) {
                clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
            } else if (radius > 0) {
                // With radius 0 or less and no radii, the path stays empty, so no clip is applied
                // and the rebuild is tried again on every draw.
                clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            }
        }

        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }

        super.dispatchDraw(canvas);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        this.radii = null;
        clipPath.reset();
        postInvalidate();
    }

    public void setRadii(float radii[]) {
        // Zeroing radius means a later setRadii(null) leaves no rounding at all.
        this.radius = 0;
        this.radii = radii;
        clipPath.reset();
        postInvalidate();
    }
}
