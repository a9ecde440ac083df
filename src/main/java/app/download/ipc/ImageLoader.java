package app.download.ipc;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Arrays;

/**
 * Loads the app's pictures (avatars, covers, banners, comment pictures) with Glide: the placeholder while
 * loading, an explicit size when one is given, rounded corners (in dp) and the crop the caller asks for.
 * The "baseline" sizes (36 to 120 dp) and shape ratios some callers pass are not needed here: Glide sizes a
 * picture to its view.
 */
public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();
    public static final Companion Companion = new Companion();

    public enum ScaleType {
        CENTER_CROP
    }

    public enum ImageScaleType {
        /** Fills the view and keeps the top of the picture. */
        TOP_CROP
    }

    private ImageLoader() {
    }

    public static void load(RequestManager requestManager, String url, int placeholder, ImageView imageView) {
        requestManager.load(url).placeholder(placeholder).into(imageView);
    }

    public static void load(RequestManager requestManager, String url, ImageView imageView) {
        requestManager.load(url).into(imageView);
    }

    public static void load(RequestManager requestManager, int resId, ImageView imageView) {
        requestManager.load(resId).into(imageView);
    }

    public static void load(RequestManager requestManager, String url, int placeholder, Target<GlideDrawable> target) {
        requestManager.load(url).placeholder(placeholder).into(target);
    }

    public static void load(RequestManager requestManager, String url, Target<GlideDrawable> target) {
        requestManager.load(url).into(target);
    }

    /** Fetches the picture into Glide's caches without showing it. */
    public static void load(RequestManager requestManager, String url) {
        preload(requestManager, url);
    }

    /** The picture as a bitmap, at the given size when both are above 0. */
    public static BitmapRequestBuilder<String, Bitmap> load(RequestManager requestManager, String url, int width,
            int height) {
        BitmapRequestBuilder<String, Bitmap> request = requestManager.load(url).asBitmap();
        if (width > 0 && height > 0) {
            request.override(width, height);
        }
        return request;
    }

    public static void load(RequestManager requestManager, String url, int placeholder, ImageView imageView,
            int width, int height) {
        sized(requestManager.load(url).placeholder(placeholder), width, height).into(imageView);
    }

    /** The picture as a bitmap (the listener is handed the Bitmap), corners rounded by radiusDp. */
    @SuppressWarnings("unchecked")
    public static void load(RequestManager requestManager, String url, int placeholder, ImageView imageView,
            Resources res, int radiusDp, float ratio, RequestListener listener) {
        BitmapRequestBuilder<String, Bitmap> request = requestManager.load(url).asBitmap().placeholder(placeholder)
                .listener(listener);
        if (radiusDp > 0) {
            float r = px(res, radiusDp);
            request.transform(crop(imageView), new Corners(imageView.getContext(), r, r, r, r));
        }
        request.into(imageView);
    }

    @SuppressWarnings("unchecked")
    public static void load(RequestManager requestManager, String url, int placeholder, ImageView imageView,
            Resources res, int width, int height, RequestListener listener) {
        sized(requestManager.load(url).placeholder(placeholder), width, height).listener(listener).into(imageView);
    }

    @SuppressWarnings("unchecked")
    public static void load(RequestManager requestManager, String url, int placeholder, int error, int width,
            int height, float baselineDp, ImageView imageView, Resources res, RequestListener listener) {
        sized(requestManager.load(url).placeholder(placeholder).error(error), width, height).listener(listener)
                .into(imageView);
    }

    public static void load(RequestManager requestManager, String url, int placeholder, ImageView imageView,
            Resources res, final ImageLoadCallback callback) {
        requestManager.load(url).placeholder(placeholder).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                    boolean isFirstResource) {
                if (callback != null) {
                    callback.onLoadFailed();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                    boolean isFromMemoryCache, boolean isFirstResource) {
                if (callback != null) {
                    callback.onLoadSuccess();
                }
                return false;
            }
        }).into(imageView);
    }

    /** The picture cropped by transformation, its corners rounded by radiusDp. */
    @SuppressWarnings("unchecked")
    public static void load(RequestManager requestManager, String url, int placeholder, ImageView imageView,
            int width, int height, RequestListener listener, float radiusDp, BitmapTransformation transformation) {
        float r = px(imageView.getResources(), radiusDp);
        DrawableRequestBuilder<String> request = sized(requestManager.load(url).placeholder(placeholder), width,
                height);
        if (listener != null) {
            request.listener(listener);
        }
        BitmapTransformation first = transformation != null ? transformation : crop(imageView);
        request.transform(first, new Corners(imageView.getContext(), r, r, r, r)).into(imageView);
    }

    public static void load(RequestManager requestManager, String url, int placeholder, ImageView imageView,
            int width, int height, float baselineDp, float topLeftDp, float topRightDp, float bottomLeftDp,
            float bottomRightDp) {
        rounded(sized(requestManager.load(url).placeholder(placeholder), width, height), imageView, null,
                topLeftDp, topRightDp, bottomLeftDp, bottomRightDp);
    }

    public static void load(RequestManager requestManager, String url, int placeholder, ImageView imageView,
            float baselineDp, float topLeftDp, float topRightDp, float bottomLeftDp, float bottomRightDp) {
        rounded(requestManager.load(url).placeholder(placeholder), imageView, null, topLeftDp, topRightDp,
                bottomLeftDp, bottomRightDp);
    }

    public static void loadRounded(RequestManager requestManager, String url, int placeholder, ImageView imageView,
            float baselineDp, float topLeftDp, float topRightDp, float bottomLeftDp, float bottomRightDp) {
        load(requestManager, url, placeholder, imageView, baselineDp, topLeftDp, topRightDp, bottomLeftDp,
                bottomRightDp);
    }

    public static void display(RequestManager requestManager, String url, ImageView imageView) {
        load(requestManager, url, imageView);
    }

    public static void loadImage(RequestManager requestManager, String url, int placeholder, ImageView imageView) {
        load(requestManager, url, placeholder, imageView);
    }

    public static void loadImage(RequestManager requestManager, int resId, ImageView imageView) {
        load(requestManager, resId, imageView);
    }

    /** The picture at width x height when both are above 0, cropped by scaleType, corners rounded by radiusDp. */
    public static void loadImage(RequestManager requestManager, String url, ImageView imageView, Resources res,
            float baselineDp, int width, int height, float radiusDp, ScaleType scaleType) {
        DrawableRequestBuilder<String> request = sized(requestManager.load(url), width, height);
        BitmapTransformation crop = new CenterCrop(imageView.getContext());
        if (radiusDp > 0f) {
            float r = px(res, radiusDp);
            request.transform(crop, new Corners(imageView.getContext(), r, r, r, r));
        } else {
            request.transform(crop);
        }
        request.into(imageView);
    }

    /** A picture of a post, fitted to its view (baseSize and ratio describe the picture's shape). */
    public static void loadImage(RequestManager requestManager, String url, ImageView imageView, Resources res,
            float baselineDp, int baseSize, int ratio) {
        requestManager.load(url).into(imageView);
    }

    public static void loadScaledImage(RequestManager requestManager, String url, ImageView imageView,
            Resources res, float baselineDp, int baseSize, int ratio, ImageScaleType scaleType) {
        requestManager.load(url).transform(new TopCrop(imageView.getContext())).into(imageView);
    }

    public static void loadImageWithRadius(RequestManager requestManager, String url, int placeholder,
            ImageView imageView, float radiusDp) {
        rounded(requestManager.load(url).placeholder(placeholder), imageView, null, radiusDp, radiusDp, radiusDp,
                radiusDp);
    }

    public static void loadImageWithTransform(RequestManager requestManager, String url, int placeholder,
            ImageView imageView, int width, int height, RequestListener listener, float radiusDp,
            BitmapTransformation transformation) {
        load(requestManager, url, placeholder, imageView, width, height, listener, radiusDp, transformation);
    }

    public static void loadWithTransform(RequestManager requestManager, String url, int placeholder,
            ImageView imageView, int width, int height, RequestListener listener, float radiusDp,
            BitmapTransformation transformation) {
        load(requestManager, url, placeholder, imageView, width, height, listener, radiusDp, transformation);
    }

    public static void loadIntoTarget(RequestManager requestManager, String url, int placeholder,
            Target<GlideDrawable> target) {
        load(requestManager, url, placeholder, target);
    }

    public static void loadIntoView(RequestManager requestManager, String url, int placeholder, ImageView imageView) {
        load(requestManager, url, placeholder, imageView);
    }

    /** Fetches the picture into Glide's caches without showing it. */
    public static void preload(RequestManager requestManager, String url) {
        if (requestManager != null && url != null && url.length() > 0) {
            requestManager.load(url).preload();
        }
    }

    public static void prefetch(RequestManager requestManager, String url) {
        preload(requestManager, url);
    }

    /** Pictures with all four corners rounded. */
    public static final class RoundImage {
        private RoundImage() {
        }

        public static void load(RequestManager requestManager, String url, ImageView imageView, Resources res,
                float baselineDp, int width, int height, float radiusDp) {
            rounded(sized(requestManager.load(url), width, height), imageView, res, radiusDp, radiusDp, radiusDp,
                    radiusDp);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public void load(RequestManager requestManager, String url, ImageView imageView, Resources res,
                float baselineDp) {
            ImageLoader.load(requestManager, url, imageView);
        }
    }

    private static DrawableRequestBuilder<String> sized(DrawableRequestBuilder<String> request, int width,
            int height) {
        if (width > 0 && height > 0) {
            request.override(width, height);
        }
        return request;
    }

    private static void rounded(DrawableRequestBuilder<String> request, ImageView imageView, Resources res,
            float topLeftDp, float topRightDp, float bottomLeftDp, float bottomRightDp) {
        Resources r = res != null ? res : imageView.getResources();
        request.transform(crop(imageView), new Corners(imageView.getContext(), px(r, topLeftDp), px(r, topRightDp),
                px(r, bottomLeftDp), px(r, bottomRightDp))).into(imageView);
    }

    /** The crop Glide would use for the view by itself: centre-crop for CENTER_CROP views, else fit-centre. */
    private static BitmapTransformation crop(ImageView imageView) {
        if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            return new CenterCrop(imageView.getContext());
        }
        return new FitCenter(imageView.getContext());
    }

    private static float px(Resources res, float dp) {
        return dp * res.getDisplayMetrics().density;
    }

    /** Rounds the corners of a bitmap, each by its own radius in pixels. */
    private static final class Corners extends RoundedBitmapTransform {
        private final float[] radii;

        Corners(Context context, float topLeft, float topRight, float bottomLeft, float bottomRight) {
            super(context);
            radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft,
                    bottomLeft};
        }

        @Override
        protected void drawShape(Canvas canvas, Paint paint, int width, int height) {
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }

        @Override
        public String getId() {
            return "ImageLoader.Corners" + Arrays.toString(radii);
        }
    }

    /** Scales a bitmap to fill the target size and keeps its top part. */
    private static final class TopCrop extends BitmapTransformation {
        TopCrop(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            if (width == outWidth && height == outHeight) {
                return toTransform;
            }
            float scale = Math.max((float) outWidth / width, (float) outHeight / height);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((outWidth - width * scale) / 2f, 0f);
            Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            }
            new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            return result;
        }

        @Override
        public String getId() {
            return "ImageLoader.TopCrop";
        }
    }
}
