package zs.sf.id.fm;

import android.content.res.Resources;

/**
 * dp to pixels on this screen.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
