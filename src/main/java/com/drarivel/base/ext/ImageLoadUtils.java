package com.drarivel.base.ext;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading with an extra scale type: TOP_CROP fills the view's width and keeps the image's top.
 */
public final class ImageLoadUtils {

    public static final ImageLoadUtils INSTANCE = new ImageLoadUtils();

    public enum ScaleTypeExt {
        NONE,
        TOP_CROP
    }

    private ImageLoadUtils() {
    }

    /** Loads {@code url} into {@code imageView}, cropped as {@code scaleType} says once it is ready. */
    public void load(ImageView imageView, String url, ScaleTypeExt scaleType) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .listener(new DrawableTopCropListener(scaleType, imageView))
                .into(imageView);
    }

    /** Scales the drawable to the view's width and shows its top part. */
    static void applyTopCrop(ImageLoadUtils utils, ImageView imageView, Drawable drawable) {
        utils.topCrop(imageView, drawable);
    }

    private void topCrop(ImageView imageView, Drawable drawable) {
        if (imageView == null || drawable == null) {
            return;
        }
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int drawableWidth = drawable.getIntrinsicWidth();
        if (viewWidth <= 0 || drawableWidth <= 0) {
            return;
        }
        float scale = viewWidth / (float) drawableWidth;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
    }
}
