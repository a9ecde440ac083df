/*
 * Holds the settings for one image request. loadInto wraps the view in a fresh ImageTarget and
 * submits a BitmapLoader built from this loader through SharedConfig.config.execute, so set the
 * fields before calling loadInto.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ImageLoader {

    public String imageUrl;
    public Context context;
    public Drawable placeholder;
    public Drawable errorDrawable;
    public ImageTarget target;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void loadInto(View view) {
        target = new ImageTarget(view);

        AdImageInfo info = new AdImageInfo(this);
        SharedConfig.config.execute(new BitmapLoader(info));
    }
}
