package app.download.ipc;

import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * Loads a post's cover picture through {@link ImageLoader}: fitted to its view, or filling it with the top
 * kept (TOP_CROP). baseSize and ratio describe the picture's shape (see {@link SizeScaler});
 * {@link ScaledImageLoader} is the same loader under its own name.
 */
public class CoverImageLoader {

    public static final CoverImageLoader INSTANCE = new CoverImageLoader();

    public enum ImageScaleType {
        TOP_CROP
    }

    CoverImageLoader() {
    }

    public void load(RequestManager requestManager, String url, ImageView imageView, Resources res,
            float baselineDp, int baseSize, int ratio) {
        ImageLoader.loadImage(requestManager, url, imageView, res, baselineDp, baseSize, ratio);
    }

    public void load(RequestManager requestManager, String url, ImageView imageView, Resources res,
            float baselineDp, int baseSize, int ratio, ImageScaleType scaleType) {
        ImageLoader.loadScaledImage(requestManager, url, imageView, res, baselineDp, baseSize, ratio,
                ImageLoader.ImageScaleType.TOP_CROP);
    }
}
