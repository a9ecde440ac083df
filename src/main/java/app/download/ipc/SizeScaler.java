/*
 * Converts a width into units of a fixed 450 base relative to screen width.
 */
package app.download.ipc;

public class SizeScaler {

    private static final int baseSize = 450;

    public static int scaleByRatio(int screenWidth, int targetWidth) {
        if (screenWidth <= 0) return 0;
        // Integer math truncates: target 300 on a 900 screen gives 150.
        return targetWidth * baseSize / screenWidth;
    }

    public static int getBaseSize() {
        return baseSize;
    }
}
