/*
 * Gives a view a drop shadow by replacing its background with a ShadowDrawable built from a
 * ShadowConfig and then switching the view to a software layer. A null view is ignored.
 */
package app.download.ipc;

import android.support.annotation.ColorInt;
import android.support.v4.view.ViewCompat;
import android.view.View;

public class ShadowHelper {

    public static void applyShadow(View view, @ColorInt int shadowColor, float shadowRadius) {

        if (view != null) {
            // The radius is truncated to whole pixels, so 4.9 becomes 4, and the vertical shift is
            // 0.
            ShadowConfig shadowDrawable = new ShadowConfig().setShadowColor(shadowColor)
                .setShadowDy(0)
                .setShadowRadius((int) shadowRadius)
                .setShadowSide(0x1111);

            ShadowDrawable ninePatchDrawable = new ShadowDrawable(shadowDrawable,
                0, 0.0F, 0.0F);
            // Any existing background is replaced.
            ViewCompat.setBackground(view, ninePatchDrawable);
            ViewCompat.setLayerType(view, View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
