/*
 * Sizes and loads a post's cover image in a two-column feed row before the base row holder binds
 * the rest. bindData accepts either a Post or an ItemHolder whose cco field holds the Post.
 * computeScaleType first resizes the image view from the screen width and the cover's aspect
 * ratio, and its result picks how loadImage asks CoverImageLoader to fit the picture.
 */
package app.download.ipc;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.daltedex.ads.naga.R;

public class CoverImageHolder<T> extends BaseCommunity2RowHolder<T> {
    private Context context;
    private ImageView coverImage;
    private boolean narrowLayout;
    private RequestManager requestManager2;

    public CoverImageHolder(RequestManager requestManager, View itemView, boolean narrowLayout, ItemEventListener<T> itemEventListener) {
        super(requestManager, itemView, narrowLayout, itemEventListener);
        this.requestManager2 = requestManager;
        this.context = itemView.getContext();
        this.narrowLayout = narrowLayout;
        this.coverImage = (ImageView) itemView.findViewById(R.id.image);
    }

    @Override
    public void bindData(T item) {
        if (item instanceof Post) {
            bindActivityBadge((Post) item);
        } else if (item instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) item;
            if (itemHolder.cco instanceof Post) {
                bindActivityBadge((Post) itemHolder.cco);
                // An Integer in ccm is passed to applyMargin together with the sa view.
                if (itemHolder.ccm instanceof Integer) {
                    applyMargin(this.rootView.findViewById(com.solberix.tracker.menstrual.cycle.cherry.R.id.sa), ((Integer) itemHolder.ccm).intValue());
                }
            }
        }
        // super.bindData runs for every item, including ones that are neither a Post nor an
        // ItemHolder.
        super.bindData(item);
    }

    private void bindActivityBadge(Post item) {
        if (item != null) {
            ImageView.ScaleType scaleType = computeScaleType(this.coverImage, item.getCoverWidth(), item.getCoverHeight());
            loadImage(item.getCoverUrl(), this.coverImage, this.context.getResources(), scaleType, SizeScaler.getBaseSize(), SizeScaler.scaleByRatio(item.getCoverWidth(), item.getCoverHeight()));
        }
    }

    private void loadImage(String url, ImageView imageView, Resources resources, ImageView.ScaleType scaleType, int internal, int position) {
        // FIT_XY and CENTER_CROP load the same way and differ only in the view's scale type; the
        // remaining result, MATRIX, is loaded with the TOP_CROP option.
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            CoverImageLoader.INSTANCE.load(this.requestManager2, url, imageView, resources, 84.0f, internal, position);
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            CoverImageLoader.INSTANCE.load(this.requestManager2, url, imageView, resources, 84.0f, internal, position);
        } else {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            CoverImageLoader.INSTANCE.load(this.requestManager2, url, imageView, resources, 84.0f, internal, position, CoverImageLoader.ImageScaleType.TOP_CROP);
        }
    }

    /**
     * Returns FIT_XY without touching the layout when either cover size is zero or negative, and
     * also when the sizing throws, such as for layout params that are not
     * LinearLayout.LayoutParams.
     */
    private ImageView.ScaleType computeScaleType(ImageView imageView, int width, int height) {
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        if (width <= 0 || height <= 0) {
            return scaleType;
        }
        try {
            float thumbPadding = this.context == null ? DensityUtils.dpToPx(2.0f) : this.context.getResources().getDimension(com.solberix.tracker.menstrual.cycle.cherry.R.dimen.fm);
            // The column width is half of the screen width minus 8dp and two paddings; with a
            // 1080px screen, 24px for 8dp and a 6px padding, imgWidth is (1080 - 24 - 12) / 2 =
            // 522.
            float imgWidth = ((((float) DisplayUtil.getScreenWidth(this.context)) - DensityUtils.dpToPx(8.0f)) - (2.0f * thumbPadding)) / 2.0f;
            float ratio = (1.0f * ((float) width)) / ((float) height);
            float scale = imgWidth / ((float) width);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = (int) imgWidth;
            // In the narrow layout the height is imgWidth / 0.8 whatever the ratio, 652 for a 522
            // width; only the crop differs, CENTER_CROP when width/height is at least 0.8 and
            // MATRIX otherwise.
            if (this.narrowLayout) {
                if (ratio >= 0.8f) {
                    layoutParams.height = (int) (imgWidth / 0.8f);
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                } else {
                    layoutParams.height = (int) (imgWidth / 0.8f);
                    scaleType = ImageView.ScaleType.MATRIX;
                }
            } else if (ratio >= 0.5684931f) {
                layoutParams.height = (int) (((float) height) * scale);
            } else {
                layoutParams.height = (int) (imgWidth / 0.5684931f);
                scaleType = ImageView.ScaleType.MATRIX;
            }
            imageView.setLayoutParams(layoutParams);
            return scaleType;
        } catch (Exception exc) {
            ErrorReporter2.logException(exc);
            return ImageView.ScaleType.FIT_XY;
        }
    }
}
