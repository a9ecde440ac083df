/*
 * Shows a post's cover in a two-column feed cell with an activity badge over it, then leaves the
 * rest of the row to the base holder. bindData accepts either a Post or an ItemHolder wrapping
 * one; for a post it sizes the cover view from the cover dimensions, picks a scale mode, loads the
 * image in that mode and sets the badge. The cover view's layout params are rewritten on every
 * bind, so the cell height follows the post currently bound.
 */
package app.download.ipc;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.daltedex.ads.naga.R;

/**
 * View holder to show media cover
 */
public class MediaCoverViewHolder<T> extends BaseCommunity2RowHolder<T> {

    private Context context;
    private ImageView coverImage;
    private RequestManager requestManager;
    /**
     * Fixed at construction; switches computeScaleType between a fixed 4:5 cell and one that
     * follows the cover's own shape.
     */
    private boolean squareCover;

    private ImageView badgeImage;

    public MediaCoverViewHolder(RequestManager requestManager, View itemView,
                                boolean squareCover, ItemEventListener<T> eventListener) {
        super(requestManager, itemView, squareCover, eventListener);
        this.requestManager = requestManager;
        this.context = itemView.getContext();
        this.squareCover = squareCover;

        // The cover id and the badge id come from two different resource classes.
        coverImage = itemView.findViewById(R.id.image);
        badgeImage = itemView.findViewById(com.solberix.tracker.menstrual.cycle.cherry.R.id.rb);
    }

    @Override
    public void bindData(T item) {

        // Any other item type, or an ItemHolder whose data is not a Post, skips cover and badge
        // binding and goes straight to the base class.
        if (item instanceof Post) {
            bindActivityBadge((Post) item);
        } else if (item instanceof ItemHolder) {
            ItemHolder wrapper = (ItemHolder) item;
            if (wrapper.data instanceof Post) {
                bindActivityBadge((Post) wrapper.data);
                // Only an Integer ccm is applied, as a margin on a view found under rootView,
                // which the base class supplies.
                if (wrapper.ccm instanceof Integer) {
                    applyMargin(rootView.findViewById(com.solberix.tracker.menstrual.cycle.cherry.R.id.sa),
                            (Integer) wrapper.ccm);
                }
            }
        }

        // let super handle the rest
        super.bindData(item);
    }

    /**
     * load the post's cover, then bind its badge
     */
    private void bindActivityBadge(Post post) {
        if (post == null) {
            return;
        }

        // Cover width and height size the cell, while the picture width and height feed the
        // top-crop ratio handed to the loader.
        String url = post.getCoverUrl();
        int width = post.getCoverWidth();
        int height = post.getCoverHeight();

        // Sizing happens before the load starts, so the view already has its new dimensions when
        // the image is requested.
        ImageView.ScaleType scaleType = computeScaleType(coverImage, width, height);
        int topCropBaseSize = SizeScaler.getBaseSize();
        int topCropRatio = SizeScaler.scaleByRatio(post.getPictureWidth(), post.getPictureHeight());
        loadCover(url, coverImage, context.getResources(), scaleType, topCropBaseSize, topCropRatio);

        bindBadge(post);
    }

    private void loadCover(String url, ImageView imageView, Resources resources, ImageView.ScaleType scaleType,
                           int topCropBaseSize, int topCropRatio) {

        // Every branch sets the view's scale mode first and passes the same 84 baseline; only the
        // MATRIX branch also asks the loader for TOP_CROP.
        float baseline = 84.0F;
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ScaledImageLoader.INSTANCE.load(requestManager, url, imageView, resources, baseline,
                    topCropBaseSize, topCropRatio);
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ScaledImageLoader.INSTANCE.load(requestManager, url, imageView, resources, baseline,
                    topCropBaseSize, topCropRatio);
        } else {
            // MATRIX comes from computeScaleType for covers narrower than the cell shape, and here
            // it is paired with the loader's TOP_CROP mode.
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            ScaledImageLoader.INSTANCE.load(requestManager, url, imageView, resources, baseline,
                    topCropBaseSize, topCropRatio, ScaledImageLoader.ImageScaleType.TOP_CROP);
        }
    }

    /**
     * Computes the image scale requirements
     * @param imageView the image view to show the image
     * @param width image width
     * @param height image height
     * @return type of scale type
     */
    private ImageView.ScaleType computeScaleType(ImageView imageView, int width, int height) {
        try {
            // Missing or zero dimensions leave the view's current layout params alone and fall
            // back to FIT_XY.
            if (width <= 0 || height <= 0) {
                return ImageView.ScaleType.FIT_XY;
            }

            // Column gap: a dimension resource, or 2 dp when there is no context.
            float margin = context == null ? DensityUtils.dpToPx(2) :
                    context.getResources().getDimension(com.solberix.tracker.menstrual.cycle.cherry.R.dimen.fm);
            // scaledWidth = [screen_width - left_right_margin - padding_between] / span_count
            float scaledWidth = (DisplayUtil.getScreenWidth(context) - DensityUtils.dpToPx(8) - margin * 2) / 2;
            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
            // Example: a 720 x 1280 cover in a 500 px wide cell gives ratio 0.5625, scale about
            // 0.694 and scaled height about 889 px.
            float ratio = width * 1f / height;
            float scale = scaledWidth / width;
            float scaledHeight = height * scale;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params.width = (int) scaledWidth;
            // Square mode always makes the cell 4:5 (500 px wide gives 625 px tall); covers at
            // least as wide as 4:5 are center-cropped, taller ones use MATRIX.
            if (squareCover) {
                if (ratio >= 16f / 20) {
                    params.height = (int) (scaledWidth / 0.8f);
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                } else {
                    // 5 : 4
                    params.height = (int) (scaledWidth / 0.8f);
                    scaleType = ImageView.ScaleType.MATRIX;
                }
            } else {
                // Otherwise the cell follows the cover unless it is narrower than 0.5684931; the
                // 720 x 1280 example, at 0.5625, falls below, so height becomes 500 / 0.5684931,
                // about 879 px, with MATRIX.
                if (ratio >= 0.5684931f) {
                    params.height = (int) scaledHeight;
                } else {
                    params.height = (int) (scaledWidth / 0.5684931f);
                    scaleType = ImageView.ScaleType.MATRIX;
                }
            }
            imageView.setLayoutParams(params);
            return scaleType;

        } catch (Exception e) {
            // Any failure, such as layout params that are not FrameLayout params, is reported and
            // the method falls through to FIT_XY.
            ErrorReporter2.report(e);
        }

        return ImageView.ScaleType.FIT_XY;
    }

    /**
     * bind badge icon by data
     * @param data post whose activity ids select the badge
     */
    private void bindBadge(Post data) {
        // With no badge view in the layout or no post, the badge keeps whatever it showed before.
        if (badgeImage == null || data == null) {
            return;
        }

        // When a configured activity matches the post's activityIds, the badge loads the config's
        // picture with key 11; otherwise a bundled image is shown.
        if (ActivityConfig.getInstance().hasConfig()
                && ActivityConfig.getInstance().containsActivity(data.activityIds)) {
            String activityBadgeUrl = ActivityConfig.getInstance().getPicUrl(11);
            ImageLoader.load(requestManager, activityBadgeUrl, badgeImage);
        } else {
            badgeImage.setImageResource(com.solberix.tracker.menstrual.cycle.cherry.R.mipmap.n);
        }
    }
}
