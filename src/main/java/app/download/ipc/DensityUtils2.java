/*
 * Converts between dp and pixels using the display density of the app-wide context from
 * AppContext.
 */
package app.download.ipc;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils2 {

    public static int dpToPx(float dp) {
        Resources res = AppContext.getContext().getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int pxToDp(int px) {
        Resources res = AppContext.getContext().getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        return (int) ((px - 0.5f) / metrics.density);
    }

}
