package com.daltedex.ads.naga.internal;

/**
 * Shows the placeholder while the image loads.
 */
public class ImageLoadStartTask implements Runnable {
    public final BitmapLoader loader;

    public ImageLoadStartTask(BitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        AdImageInfo info = BitmapLoader.getImageInfo(loader);
        if (info.target != null) {
            info.target.setPlaceholder(info.placeholder);
        }
    }
}
