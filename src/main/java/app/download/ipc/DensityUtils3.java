/*
 * Converts dp to pixels with the display density, rounding to the nearest pixel: 10dp at density
 * 2.75 gives 27.5 + 0.5, which is 28.
 */
package app.download.ipc;

public class DensityUtils3 {

    public static int dpToPx(float value) {
        float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }
}
