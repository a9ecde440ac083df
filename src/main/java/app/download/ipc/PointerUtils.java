package app.download.ipc;

import android.view.MotionEvent;

/**
 * Touch helpers for the gesture handlers.
 */
public final class PointerUtils {

    private PointerUtils() {
    }

    /** The index of the pointer an ACTION_POINTER_DOWN / ACTION_POINTER_UP action is about. */
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
