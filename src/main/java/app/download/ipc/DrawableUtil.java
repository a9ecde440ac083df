/*
 * Loads a drawable and tints it with a colour resource using a multiply colour filter.
 */
package app.download.ipc;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class DrawableUtil {
    public static Drawable getTintedDrawable(Resources res, int drawableRes, int colorRes){
        Drawable drawable = res.getDrawable(drawableRes);
        // MULTIPLY keeps transparent pixels transparent.
        drawable.setColorFilter(res.getColor(colorRes), PorterDuff.Mode.MULTIPLY);
        return drawable;
    }
}
