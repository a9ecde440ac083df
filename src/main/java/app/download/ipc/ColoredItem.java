/*
 * Mutable holder that pairs a width with a color resource id and a visibility flag; the
 * two-argument constructor makes the item visible by default.
 */
package app.download.ipc;

import android.support.annotation.ColorRes;

public class ColoredItem {
    public static final int VERSION = 1;
    @ColorRes
    public int colorRes;
    public int width;
    public boolean visible;

    public @interface ColorTag {}

    public ColoredItem(int width, int colorRes) {
        this(width, colorRes, true);
    }

    public ColoredItem(int width, int colorRes, boolean visible) {
        this.width = width;
        this.colorRes = colorRes;
        this.visible = visible;
    }
}
