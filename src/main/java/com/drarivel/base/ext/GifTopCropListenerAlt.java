/*
 * Glide GIF request listener that calls ImageLoadUtils.applyTopCrop with the bound ImageView and
 * the loaded GifDrawable only for the TOP_CROP scale type. Typed handlers receive the cast
 * arguments from the RequestListener callbacks and return false in both the success and failure
 * cases, leaving Glide's default target handling in place.
 */
package com.drarivel.base.ext;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifTopCropListenerAlt implements RequestListener {

    final ImageView imageView;
    final ImageLoadUtils.ScaleTypeExt scaleType;

    GifTopCropListenerAlt(ImageLoadUtils.ScaleTypeExt scaleType, ImageView imageView) {
        this.scaleType = scaleType;
        this.imageView = imageView;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        return handleException(e, (String) model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        // The casts fail with ClassCastException if the resource is not a GifDrawable or the model
        // is not a String.
        return handleGifReady((GifDrawable) resource, (String) model, target, isFromMemoryCache, isFirstResource);
    }

    public boolean handleGifReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        if ( scaleType == ImageLoadUtils.ScaleTypeExt.TOP_CROP)
            ImageLoadUtils.applyTopCrop(ImageLoadUtils.INSTANCE, imageView, (Drawable) resource);
        return false;
    }

    public boolean handleException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
        return false;
    }
}
