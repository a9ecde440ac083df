/*
 * Applies drawables to a view held only through a SoftReference, so a pending image load does not
 * keep that view alive. The image, placeholder and error setters each ignore null and otherwise
 * delegate to applyDrawable.
 */
package com.daltedex.ads.naga.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public class ImageTarget {

    public final SoftReference<View> viewRef;

    public ImageTarget(View view) {
        viewRef = new SoftReference<>(view);
    }

    public void setImage(Drawable drawable) {
        if (drawable != null) {
            applyDrawable(drawable);
        }
    }

    public void setPlaceholder(Drawable drawable) {
        if (drawable != null) {
            applyDrawable(drawable);
        }
    }

    public void setErrorImage(Drawable drawable) {
        if (drawable != null) {
            applyDrawable(drawable);
        }
    }


    /**
     * An ImageView gets the drawable as its content and any other view gets it as its background.
     * Nothing happens once the view has been collected.
     */
    public final void applyDrawable(Drawable drawable) {
        View view = viewRef.get();
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else if (view != null) {
            view.setBackgroundDrawable(drawable);
        }
    }
}
