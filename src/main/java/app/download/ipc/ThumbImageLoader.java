package app.download.ipc;

import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * Loads a video's thumbnail through {@link ImageLoader}.
 */
public final class ThumbImageLoader {

    public static final Companion Companion = new Companion();

    private ThumbImageLoader() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void load(RequestManager requestManager, String url, ImageView imageView, Resources res,
                float baselineDp) {
            ImageLoader.load(requestManager, url, imageView);
        }
    }
}
