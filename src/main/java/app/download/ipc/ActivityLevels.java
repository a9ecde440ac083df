/*
 * Turns a numeric value into one of three levels (0 low, 1 medium, 2 high) with fixed thresholds,
 * and turns a level into a scaling factor; all methods are static and keep no state.
 */
package app.download.ipc;

public class ActivityLevels {
    public static final int LEVEL_HIGH = 2;
    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MEDIUM = 1;

    /**
     * Bands are below 60, then 60 to 100, then above 100; e.g. 60 and 100 both give 1, and 101
     * gives 2.
     */
    public static int getLevel(int value) {
        if (value < 60) {
            return 0;
        }
        return value > 100 ? 2 : 1;
    }

    /**
     * A true flag uses the bands below 60, 60 to 90 and above 90; a false flag uses below 90, 90
     * to 130 and above 130, so 95 gives 2 with true but 1 with false.
     */
    public static int getLevel(boolean flag, int value) {
        if (flag) {
            if (value < 60) {
                return 0;
            }
            return value > 90 ? 2 : 1;
        } else if (value < 90) {
            return 0;
        } else {
            return value > 130 ? 2 : 1;
        }
    }

    public static float getMultiplier(int level) {
        // Only level 1 gets 1.1; levels 0, 2 and any other value get 0.9.
        return level == 1 ? 1.1f : 0.9f;
    }

    public static float getIntensityFactor(int level) {
        // Any level other than 0 or 1 falls through to 1.4.
        return level == 0 ? 0.85f : level == 1 ? 1.0f : 1.4f;
    }
}
