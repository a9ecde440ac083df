package com.daltedex.ads.naga.internal;

/**
 * Shows the error image when the image could not be loaded.
 */
public class ImageLoadFailureTask implements Runnable {
    public final BitmapLoader loader;

    public ImageLoadFailureTask(BitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        AdImageInfo info = BitmapLoader.getImageInfo(loader);
        if (info.target != null) {
            info.target.setErrorImage(info.errorDrawable);
        }
    }
}
