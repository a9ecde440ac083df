/*
 * Binds a poll post into a two-column feed row: the cover is sized and loaded as in the plain
 * cover row, up to three option names are listed, and a colour taken from the thumbnail fills a
 * bar and a gradient behind the cover. The thumbnail arrives through a Glide SimpleTarget, whose
 * bitmap goes to an asynchronous Palette task. Both callbacks compare the current layout position
 * with boundPosition, saved at bind, and do nothing if the holder has moved. A placeholder icon is
 * shown on each bind and hidden only once a swatch is applied, and the base row holder binds the
 * remaining fields afterwards.
 */
package app.download.ipc;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.List;

public class PollCoverHolder<T> extends BaseCommunity2RowHolder<T> {
    private Context context;
    private View coverContainer;
    /**
     * Current thumbnail target; it is cleared before each new request so a load started for an
     * earlier item is dropped.
     */
    private Target<Bitmap> coverTarget;

    private FrameLayout coverFrame;
    private ImageView coverImage;
    private View colorBar;
    private boolean narrowLayout;
    private RequestManager requestManager3;
    /**
     * Layout position at the last bind, compared in the async callbacks to detect a recycled
     * holder.
     */
    private int boundPosition;
    /**
     * Palette generation for the latest bitmap; a newer bitmap cancels the older task.
     */
    private AsyncTask<Bitmap, Void, Palette> paletteTask;

    private LinearLayout pollOptions;
    private ImageView placeholderIcon;
    private LinearLayout.LayoutParams optionLayoutParams;

    public PollCoverHolder(RequestManager requestManager, View itemView, boolean narrowLayout, ItemEventListener<T> itemEventListener) {
        super(requestManager, itemView, narrowLayout, itemEventListener);
        this.requestManager3 = requestManager;
        this.context = itemView.getContext();
        this.narrowLayout = narrowLayout;
        this.coverImage = (ImageView) itemView.findViewById(com.daltedex.ads.naga.R.id.image);
        this.coverContainer = itemView.findViewById(R.id.ut);
        this.colorBar = itemView.findViewById(R.id.uu);
        this.pollOptions = (LinearLayout) itemView.findViewById(R.id.aa9);
        this.placeholderIcon = (ImageView) itemView.findViewById(R.id.gf);
        this.coverFrame = (FrameLayout) itemView.findViewById(R.id.kq);

        // Row parameters used for every option view: full width, wrapped height and a 4dp top
        // margin.
        this.optionLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.optionLayoutParams.topMargin = DensityUtils2.dpToPx(4.0f);

        int cvWidth = DensityUtils.dpToPx(84);
        // The placeholder drawable is decoded once per holder and scaled to an 84dp square, and
        // the decoded bitmap is recycled after scaling.
        Bitmap bitmap = BitmapFactory.decodeResource(itemView.getResources(), R.drawable.s_);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, cvWidth, cvWidth, false);
        bitmap.recycle();
        placeholderIcon.setImageBitmap(scaledBitmap);
    }

    @Override
    public void bindData(T item) {
        if (item instanceof Post) {
            bindActivityBadge((Post) item);
        } else if (item instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) item;
            if (itemHolder.cco instanceof Post) {
                bindActivityBadge((Post) itemHolder.cco);
                if (itemHolder.ccm instanceof Integer) {
                    applyMargin(this.rootView.findViewById(R.id.sa), ((Integer) itemHolder.ccm).intValue());
                }
            }
        }
        super.bindData(item);
    }

    private void bindActivityBadge(Post item) {
        if (item != null) {
            // computeScaleType must run first because it writes the image height that the frame
            // copies below; when a cover size is zero or negative it leaves the previous height,
            // and the frame copies that.
            ImageView.ScaleType scaleType = computeScaleType(this.coverImage, item.getCoverWidth(), item.getCoverHeight());
            loadImage(item.getCoverUrl(), this.coverImage, this.context.getResources(), scaleType, SizeScaler.getBaseSize(), SizeScaler.scaleByRatio(item.getCoverWidth(), item.getCoverHeight()));
            ViewGroup.LayoutParams params = this.coverFrame.getLayoutParams();
            params.height = this.coverImage.getLayoutParams().height;
            this.coverFrame.setLayoutParams(params);
            placeholderIcon.setVisibility(View.VISIBLE);

            // Option views from the previous bind are removed before at most three are inflated,
            // so a poll with five options shows the first three and one with none shows none.
            this.pollOptions.removeAllViews();
            if (item.getPoll() != null) {
                List<Poll.PollItemBean> options = item.getPoll().options;
                if (options != null) {
                    int maxItems = Math.min(3, options.size());
                    for (int i = 0; i < maxItems; i++) {
                        Poll.PollItemBean option = options.get(i);
                        View optionView = LayoutInflater.from(context)
                                .inflate(R.layout.he, pollOptions, false);
                        ((TextView) optionView.findViewById(R.id.aa_))
                                .setText(option.name);
                        pollOptions.addView(optionView, optionLayoutParams);
                    }
                }
            }

            this.boundPosition = getLayoutPosition();

            // Clearing the old target cancels its pending load, so a bitmap for the previous item
            // does not reach the new callbacks.
            if (this.coverTarget != null)
            {
                Glide.clear(this.coverTarget);
                this.coverTarget = null;
            }

            this.coverTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {

                    onBitmapReady(resource, glideAnimation);
                }

                public void onBitmapReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The holder may have been rebound to another item meanwhile
                    if (getLayoutPosition() != boundPosition)
                    {
                        return;
                    }

                    // Only one palette task is kept; a bitmap delivered later cancels the previous
                    // task with interruption allowed.
                    if (paletteTask != null)
                    {
                        paletteTask.cancel(true);
                        paletteTask = null;
                    }
                    paletteTask = Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                        @Override
                        public void onGenerated(Palette palette) {
                            if (getLayoutPosition() != boundPosition)
                            {
                                return;
                            }

                            // Swatches are tried in a fixed order, muted, light muted, vibrant,
                            // dark vibrant, dark muted, light vibrant, and the first present one
                            // wins; with none, nothing changes and the placeholder stays visible.
                            Palette.Swatch swatch = null;
                            if (palette.getMutedSwatch() != null)
                            {
                                swatch = palette.getMutedSwatch();
                            }
                            else if (palette.getLightMutedSwatch() != null)
                            {
                                swatch = palette.getLightMutedSwatch();
                            }
                            else if (palette.getVibrantSwatch() != null)
                            {
                                swatch = palette.getVibrantSwatch();
                            }
                            else if (palette.getDarkVibrantSwatch() != null)
                            {
                                swatch = palette.getDarkVibrantSwatch();
                            }
                            else if (palette.getDarkMutedSwatch() != null)
                            {
                                swatch = palette.getDarkMutedSwatch();
                            }
                            else if (palette.getLightVibrantSwatch() != null)
                            {
                                swatch = palette.getLightVibrantSwatch();
                            }

                            if (swatch != null)
                            {
                                int rgb = swatch.getRgb();

                                ViewGroup.LayoutParams params = coverContainer.getLayoutParams();
                                // The container is made 60dp shorter than the cover image, e.g. an
                                // 870px cover with 180px for 60dp gives 690px.
                                params.height = coverImage.getLayoutParams().height - DensityUtils2.dpToPx(60);
                                coverContainer.setLayoutParams(params);

                                colorBar.setBackgroundColor(rgb);

                                // The gradient runs top to bottom from the gx colour resource into
                                // the swatch colour.
                                GradientDrawable bgboder = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{context.getResources().getColor(R.color.gx), rgb});

                                coverContainer.setBackground(bgboder);

                                placeholderIcon.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                }
        };
        // The thumbnail URL is loaded as a bitmap into the new target, separately from the cover
        // URL shown in the image view.
        this.requestManager3. load(item.getThumailUrl())
            .asBitmap()
            .into(this.coverTarget);

        }
    }

    private void loadImage(String imageUrl, ImageView imageView, Resources resources, ImageView.ScaleType scaleType, int internal, int position) {
        // Same choice as the plain cover row: FIT_XY and CENTER_CROP differ only in scale type,
        // and other types load as MATRIX with TOP_CROP.
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            CoverImageLoader.INSTANCE.load(this.requestManager3, imageUrl, imageView, resources, 84.0f, internal, position);
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            CoverImageLoader.INSTANCE.load(this.requestManager3, imageUrl, imageView, resources, 84.0f, internal, position);
        } else {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            CoverImageLoader.INSTANCE.load(this.requestManager3, imageUrl, imageView, resources, 84.0f, internal, position, CoverImageLoader.ImageScaleType.TOP_CROP);
        }
    }

    @Override
    protected String buildContentText(Post post) {
        String text = super.buildContentText(post);
        // Falls back to the poll title when the base text is null or only whitespace and the post
        // is a vote, so "  " becomes the poll title while non-blank text is kept.
        if ((text == null || TextUtils.isEmpty(text.trim())) && post.isVote()) {
            text = post.getPoll().title;
        }
        return text;
    }

    /**
     * Same sizing as the plain cover row, but it expects FrameLayout.LayoutParams; any other
     * params throw, which is caught and gives FIT_XY with the layout unchanged.
     */
    private ImageView.ScaleType computeScaleType(ImageView imageView, int width, int height) {
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        if (width <= 0 || height <= 0) {
            return scaleType;
        }
        try {
            float thumbPadding = this.context == null ? DensityUtils.dpToPx(2.0f) : this.context.getResources().getDimension(R.dimen.fm);
            float imgWidth = ((((float) DisplayUtil.getScreenWidth(this.context)) - DensityUtils.dpToPx(8.0f)) - (2.0f * thumbPadding)) / 2.0f;
            float ratio = (1.0f * ((float) width)) / ((float) height);
            float scale = imgWidth / ((float) width);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = (int) imgWidth;
            if (this.narrowLayout) {
                // With a narrow layout the height is imgWidth / 0.8 whatever the ratio; only
                // CENTER_CROP versus MATRIX depends on width/height reaching 0.8.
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
