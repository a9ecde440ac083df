/*
 * Rounds raw sensor tilt to the nearest right angle and reports only changes to the listener. It
 * also records the display rotation in degrees when started. start reads the display rotation and
 * then enables the OrientationEventListener. stop disables it and sets both values back to -1.
 */
package app.download.ipc;

import android.content.Context;
import android.hardware.SensorManager;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

public class OrientationHelper {
    /**
     * -1 means no reading yet; otherwise the value is 0, 90, 180 or 270.
     */
    private int orientation = -1;
    private int rotation = -1;  // display rotation in degrees

    public interface OrientationListener {
        void onDegreesChanged(int degrees);
    }

    private final OrientationListener listener;
    final OrientationEventListener eventListener;

    public OrientationHelper(Context context, @NonNull final OrientationListener listener) {
        this.listener = listener;
        final int rate = SensorManager.SENSOR_DELAY_NORMAL;
        eventListener = new OrientationEventListener(context, rate) {
            @Override
            public void onOrientationChanged(int rawDegrees) {
                // Unknown readings, which the platform reports when the device lies flat, map to
                // 0, the same as upright.
                int degrees = 0;

                if (rawDegrees != ORIENTATION_UNKNOWN) {
                    // Each bucket spans 90 degrees centred on a right angle. For example, raw 50
                    // gives 90 and raw 320 gives 0.
                    if (rawDegrees >= 315 || rawDegrees < 45) {
                        degrees = 0;
                    } else if (rawDegrees >= 45 && rawDegrees < 135) {
                        degrees = 90;
                    } else if (rawDegrees >= 135 && rawDegrees < 225) {
                        degrees = 180;
                    } else if (rawDegrees >= 225 && rawDegrees < 315) {
                        degrees = 270;
                    }
                }

                // Comparing with the last value suppresses repeats. After stop resets the value to
                // -1, the first reading is always reported.
                if (degrees != orientation) {
                    orientation = degrees;
                    listener.onDegreesChanged(orientation);
                }
            }
        };
    }

    /**
     * Use this method to enable the listener AND record the current display rotation.
     */
    public void start(@NonNull final Context context) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        final Display display = windowManager.getDefaultDisplay();
        final int rotation = display.getRotation();
        // The Surface constants are indices 0 to 3, not degrees, so each is mapped to degrees. Any
        // other value falls back to 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                this.rotation = 0;
                break;
            case Surface.ROTATION_90:
                this.rotation = 90;
                break;
            case Surface.ROTATION_180:
                this.rotation = 180;
                break;
            case Surface.ROTATION_270:
                this.rotation = 270;
                break;
            default:
                this.rotation = 0;
                break;
        }
        eventListener.enable();
    }

    /**
     * Use this method to disable the listener and reset the values of this class.
     */
    public void stop() {
        eventListener.disable();
        orientation = -1;
        rotation = -1;
    }

    int getOrientation() {
        return orientation;
    }

    public int getRotation() {
        return rotation;
    }
}
