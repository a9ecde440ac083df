package zs.sf.id.fm;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dp to pixels with the screen's density.
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }
}
