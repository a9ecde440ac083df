package app.download.ipc;

import android.content.Context;
import android.graphics.PointF;
import android.widget.FrameLayout;

/**
 * Base of the camera preview's gesture layers (FocusMarkerView for taps, PinchZoomView for pinches): while
 * enabled, a layer takes the touches it recognises, records which gesture it was and where (its points),
 * and maps the gesture onto a value range with {@link #clampScale}.
 */
public abstract class GestureBaseView extends FrameLayout {

    protected boolean enabled;
    protected GestureType gestureType;
    protected PointF[] points;

    public GestureBaseView(Context context) {
        super(context);
        init(context);
    }

    /** Builds the layer; subclasses set their gesture type and points here. */
    protected void init(Context context) {
    }

    public void enable(boolean enable) {
        enabled = enable;
    }

    public boolean enabled() {
        return enabled;
    }

    public GestureType getGestureType() {
        return gestureType;
    }

    public PointF[] getPoints() {
        return points;
    }

    /** The value the last gesture moves {@code value} to within [start, end]. */
    public abstract float clampScale(float value, float start, float end);
}
