/*
 * Resolves theme attributes to colors and drawables through a held Context. The constructor
 * applies the fixed theme R.style.pp to that context. Each lookup resolves the attribute to a
 * resource id through the theme and then loads that resource. After release, or when built with a
 * null context, the two resolve methods return their defaults.
 */
package app.download.ipc;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.util.TypedValue;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class ThemeResolver {
    private Context context;

    public ThemeResolver(Context context) {
        if (context != null){
            this.context = context;
            // setTheme is applied to the caller's context, so the theme also affects the caller's
            // later theme lookups.
            this.context.setTheme(R.style.pp);
        }
    }
    public int resolveColor(int attr,int defaultColor){
        if (context==null)return defaultColor;
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // resolveRefs is true, so resourceId holds the final resource the attribute points to,
        // which the next line loads.
        theme.resolveAttribute(attr, typedValue, true);
        return context.getResources().getColor(typedValue.resourceId);
    }

    public Drawable resolveDrawable(int attr,Drawable defaultDrawable){
        if (context==null)return defaultDrawable;
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attr, typedValue, true);
        return context.getResources().getDrawable(typedValue.resourceId);
    }
    public Drawable getTintedDrawable(int attr, int drawableResId){
        Drawable drawable = AppCompatResources.getDrawable(context, drawableResId);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attr, typedValue, true);
        int tintColor = context.getResources().getColor(typedValue.resourceId);
        // MULTIPLY multiplies each channel by the tint color, so white parts of the drawable take
        // on the tint and black parts stay black.
        drawable.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
        return drawable;
    }

    /**
     * After this the resolve methods return their defaults instead of looking anything up.
     */
    public void release(){
        context = null;
    }
}
