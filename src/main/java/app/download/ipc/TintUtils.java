/*
 * Tints drawables and the thumb and track of a SwitchCompat. Drawable tinting works on a copy from
 * mutableCopyOf, so the caller's drawable stays untinted when it exposes a constant state.
 * tintSwitch tints the switch's own drawables in place.
 */
package app.download.ipc;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.SwitchCompat;

public class TintUtils {

    public static Drawable tintDrawable(@NonNull Drawable drawable, int color) {
        Drawable src = mutableCopyOf(drawable);
        DrawableCompat.setTint(src, color);
        return src;
    }

    public static Drawable tintDrawableColor(@NonNull Drawable src, int color) {
        return tintDrawableList(src, ColorStateList.valueOf(color));
    }

    public static Drawable tintDrawableList(@NonNull Drawable src, ColorStateList colorStateList) {
        Drawable drawable = mutableCopyOf(src);
        DrawableCompat.setTintList(drawable, colorStateList);
        return drawable;
    }

    @NonNull
    private static Drawable mutableCopyOf(@NonNull Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        // Without a constant state the passed drawable itself is used, so tinting then changes it
        // directly.
        Drawable copy = (null == state) ? drawable : state.newDrawable();
        // wrap makes the drawable accept tint on older APIs; mutate keeps the tint from spreading
        // to other drawables that share its state.
        return DrawableCompat.wrap(copy).mutate();
    }

    public static void tintSwitch(SwitchCompat switchButton, int color) {
        int thumbOn = color;
        int thumbOff = Color.parseColor(StringCrypto.decryptString(""));
        int thumbStates[][] = {{android.R.attr.state_checked}, {}};
        int thumbColors[] = {thumbOn, thumbOff};
        // Checked gets the given color, and every other state gets a fixed parsed color. The empty
        // state set matches anything, so it must stay last because ColorStateList uses the first
        // matching entry.
        DrawableCompat.setTintList(switchButton.getThumbDrawable(), new ColorStateList(thumbStates, thumbColors));

        // Same RGB as the thumb color, at alpha 77 of 255, about 30% opacity.
        int trackOn = Color.argb(77, Color.red(color), Color.green(color), Color.blue(color));
        int trackOff = Color.parseColor(StringCrypto.decryptString(""));
        int trackStates[][] = {{android.R.attr.state_checked}, {}};
        int trackColors[] = {trackOn, trackOff};

        DrawableCompat.setTintList(switchButton.getTrackDrawable(), new ColorStateList(trackStates, trackColors));
    }
}
