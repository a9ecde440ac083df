/*
 * Gives two parabolic bumps, peaking at 0.6 at 0.125 and at 0.3 at 0.625, each zero at its ends;
 * the output is 0 elsewhere.
 */
package zs.sf.id.fm;

import android.view.animation.Interpolator;

public class TwoBumpInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float v) {
        if (v < 0.25f) return (float) Math.pow(v - 0.125, 2) * -38.4f + 0.6f;
        if (v >= 0.5 && v < 0.75)
            return (float) Math.pow(v - 0.625, 2) * -19.2f + 0.3f;
        return 0;
    }
}
