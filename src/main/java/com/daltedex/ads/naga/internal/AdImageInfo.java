package com.daltedex.ads.naga.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * One image to load: its url, the view it goes to, the drawables shown while loading and on
 * failure, and an optional step that changes the bitmap before it is shown.
 */
public class AdImageInfo {

    /** Changes a loaded bitmap (e.g. blurs it) before it is shown. */
    public interface Processor {
        Bitmap process(Bitmap bitmap);
    }

    public final String url;
    public final ImageTarget target;
    public final Drawable placeholder;
    public final Drawable errorDrawable;
    public Processor processor;

    public AdImageInfo(ImageLoader loader) {
        this.url = loader.imageUrl;
        this.target = loader.target;
        this.placeholder = loader.placeholder;
        this.errorDrawable = loader.errorDrawable;
    }
}
