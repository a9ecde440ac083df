/*
 * Splash ad view that shows one network image stretched over the whole view. setData first checks
 * that the item's image URL is http or https and records a timing extra on the ad request.
 * setupImage then builds the ImageView, starts the image load, records a second timing extra, adds
 * the view and calls buildLayout. It finally registers a PreDrawListener, which uses the static
 * accessors to read the paused flag and to unregister itself.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.download.ipc.StringCrypto;

public class ImageAdView extends SplashAdView {

    public ImageAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Removing a listener from a dead ViewTreeObserver throws IllegalStateException, hence the
     * isAlive check; PreDrawListener calls this once it is finished.
     */
    public static void removeOnPreDraw(ImageAdView view, ViewTreeObserver.OnPreDrawListener listener) {
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }

    public static AdItem getAdItem(ImageAdView view) {
        return view.adItem;
    }

    public static boolean isPaused(ImageAdView view) {
        return view.paused;
    }

    @Override
    public void pause() {
        super.pause();
    }

    public final void setupImage() {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new BannerClickListener(this));
        ImageLoader loader = new ImageLoader(context);
        loader.imageUrl = adItem.button.imageUrl;
        loader.loadInto(imageView);
        // Stores elapsedRealtime milliseconds, a monotonic clock counted since boot, under a
        // second key after the image load has been started.
        adRequest.putExtra(StringCrypto.decode("CQ1ZUVUH"), String.valueOf(SystemClock.elapsedRealtime()));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        this.addView(imageView, params);

        buildLayout();

        if (getViewTreeObserver().isAlive()) {
            // The listener runs before every draw until it removes itself, which happens when the
            // view is paused or first passes the visibility check.
            getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
        }
    }

    @Override
    public void setData(@NonNull AdItem item) throws AdException {
        super.setData(item);
        // The check runs after super.setData so that adItem is already set; any URL other than
        // http or https fails here before any view is built.
        if (!URLUtil.isNetworkUrl(adItem.button.imageUrl)) {
            throw new AdException(AdErrorCode.IMAGE_URL_INVALID);
        }
        String key = StringCrypto.decode("CQ1ZUQ==");
        try {
            adRequest.putExtra(key, String.valueOf(SystemClock.elapsedRealtime()));
            setupImage();
        } catch (Exception ex) {
            throw new AdException(AdErrorCode.IMAGE_VIEW_FAILED);
        }
    }
}
