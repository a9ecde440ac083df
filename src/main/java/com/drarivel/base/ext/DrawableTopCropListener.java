/*
 * Glide request listener that, once a load finishes, passes the loaded drawable and its ImageView
 * to ImageLoadUtils.applyTopCrop when the configured scale type is TOP_CROP. The raw
 * RequestListener callbacks cast their arguments and forward to the typed handlers, and both
 * handlers return false, so Glide goes on with its own handling of the target.
 */
package com.drarivel.base.ext;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableTopCropListener implements RequestListener {

    final ImageView imageView;
    final ImageLoadUtils.ScaleTypeExt scaleType;

    /**
     * Package-private, so only this package can build the listener, and both values are fixed for
     * its lifetime.
     */
    DrawableTopCropListener(ImageLoadUtils.ScaleTypeExt scaleType, ImageView imageView) {
        this.scaleType = scaleType;
        this.imageView = imageView;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        // The model is cast to String, so a load started from any other model type throws
        // ClassCastException here.
        return handleException(e, (String) model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        return handleDrawableReady((GlideDrawable) resource, (String) model, target, isFromMemoryCache, isFirstResource);
    }

    public boolean handleDrawableReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        if ( scaleType == ImageLoadUtils.ScaleTypeExt.TOP_CROP)
            ImageLoadUtils.applyTopCrop(ImageLoadUtils.INSTANCE, imageView, (Drawable) resource);
        return false;
    }

    public boolean handleException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        return false;
    }
}
