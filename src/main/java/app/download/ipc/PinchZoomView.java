/*
 * Touch overlay that turns a two-finger pinch into a zoom value. onTouchEvent feeds a
 * ScaleGestureDetector, whose callback stores a scaled pinch delta, and records the finger
 * positions in points. clampScale then maps that delta onto the caller's zoom range.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class PinchZoomView extends GestureBaseView {

    private static final float PINCH_SENSITIVITY = 2.0f;

    ScaleGestureDetector scaleDetector;

    private boolean scaling;
    private float scaleFactor = 0.0f;

    public PinchZoomView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        points = new PointF[2];
        points[0] = new PointF(0, 0);
        points[1] = new PointF(0, 0);

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaling = true;
                // The delta from 1 is doubled. For example, a per-event factor of 1.05 gives 0.1
                // and 0.95 gives -0.1.
                scaleFactor = (detector.getScaleFactor() - 1.0f) * PINCH_SENSITIVITY;
                return true;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Quick scale (double-tap then drag) is turned off so that only two-finger pinches
            // zoom. The setter exists from KitKat on.
            scaleDetector.setQuickScaleEnabled(false);
        }

        gestureType = GestureType.PINCH;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!enabled) {
            return false;
        }

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            scaling = false;
        }

        scaleDetector.onTouchEvent(event);
        if (scaling) {
            points[0].x = event.getX(0);
            points[0].y = event.getY(0);

            if (event.getPointerCount() > 1) {
                points[1].x = event.getX(1);
                points[1].y = event.getY(1);
            }

            return true;
        }
        return false;
    }

    @Override
    public float clampScale(float wideAngle, float start, float end) {
        // Adds the delta as a fraction of the range, then clamps to the range. For example,
        // wideAngle 2, range 1 to 5 and factor 0.1 give 2.4.
        float scale = wideAngle + scaleFactor * (end - start);
        if (scale < start) scale = start;
        if (scale > end) scale = end;
        return scale;
    }
}
