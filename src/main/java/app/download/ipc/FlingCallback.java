/*
 * Callback handed a fling's two motion events and velocities, returning a boolean.
 */
package app.download.ipc;

import android.view.MotionEvent;

public interface FlingCallback {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
