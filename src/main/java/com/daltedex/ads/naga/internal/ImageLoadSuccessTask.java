package com.daltedex.ads.naga.internal;

import android.graphics.drawable.Drawable;

/**
 * Shows the loaded image.
 */
public class ImageLoadSuccessTask implements Runnable {
    public final BitmapLoader loader;
    public final Drawable drawable;

    public ImageLoadSuccessTask(BitmapLoader loader, Drawable drawable) {
        this.loader = loader;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        AdImageInfo info = BitmapLoader.getImageInfo(loader);
        if (info.target != null) {
            info.target.setImage(drawable);
        }
    }
}
