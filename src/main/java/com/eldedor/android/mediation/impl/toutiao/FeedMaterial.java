/*
 * Adapts a native feed ad to the embedded material interface. Text, icon, banner URL, action
 * title, logo and aspect ratio are all read from the ad. wrapMaterialView binds the ad's
 * interaction tracking to the views collected earlier by registerView. registerView must therefore
 * run first, because only views registered by then become clickable; unRegisterView empties that
 * list. Views and the context are held weakly, so the material does not keep them alive.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;
import com.eldedor.android.mediation.impl.ISSPMedia;
import com.eldedor.android.mediation.impl.MaterialRecycler;
import com.eldedor.android.mediation.impl.MediationInitializer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.download.ipc.R;

public class FeedMaterial extends EmbeddedMaterialImpl {
    private TTFeedAd feedAd;
    /**
     * Held weakly so a stored material does not pin an activity; getActionTitle returns null once
     * the context is gone.
     */
    private WeakReference<Context> contextRef;
    /**
     * Views collected by registerView, each held weakly; entries whose view has been collected are
     * skipped when binding.
     */
    private List<WeakReference<View>> views = new ArrayList<>();

    public FeedMaterial(TTFeedAd feedAd, Context context) {
        this.feedAd = feedAd;
        contextRef = new WeakReference<>(context);
    }

    @Override
    public int getMaterialType() {
        return 41;
    }

    @Override
    public void unRegisterView() {
        for (WeakReference<View> weakReference : views) {
            if (weakReference != null) {
                weakReference.clear();
            }
        }
        views.clear();
    }

    @Override
    public boolean registerView(Context context, View view) {
        // Every call is accepted and nothing is deduplicated, so registering a view twice adds it
        // twice.
        views.add(new WeakReference<>(view));
        return true;
    }

    @Override
    public String getIconUrl() {
        if (feedAd.getIcon() != null) {
            return feedAd.getIcon().getImageUrl();
        }
        return null;
    }

    @Override
    public String getBannerUrl() {
        List<TTImage> imageList = feedAd.getImageList();
        if (imageList != null && imageList.size() > 0) {
            return imageList.get(0).getImageUrl();
        }
        return null;
    }

    @Override
    public String getActionTitle() {
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        String mActionText = null;
        // Interaction types 2 through 5 each map to a string resource; any other type leaves the
        // title null.
        switch (feedAd.getInteractionType()) {
            case 2:
                mActionText = context.getString(R.string.open_connection);
                break;
            case 3:
                mActionText = context.getString(R.string.open_in_app);
                break;
            case 4:
                mActionText = context.getString(R.string.install);
                break;
            case 5:
                mActionText = context.getString(R.string.call);
                break;
        }
        return mActionText;
    }

    @Override
    public String getTitle() {
        return feedAd.getTitle();
    }

    @Override
    public String getDescription() {
        return feedAd.getDescription();
    }

    @Override
    public View wrapMaterialView(View v, View creatorView, View titleView, View descriptionView, View actionView, View newActionView) {
        //绑定视图
        List<View> clickViews = new ArrayList<>();
        // Skips references whose views have already been garbage collected.
        for (WeakReference<View> weakView : views) {
            if (weakView != null && weakView.get() != null) {
                clickViews.add(weakView.get());
            }
        }
        // The same views serve as both click targets and creative targets, passed as two separate
        // list objects.
        List<View> creativeViews = new ArrayList<>(clickViews);
        // v must be a ViewGroup, or this cast throws ClassCastException.
        feedAd.registerViewForInteraction((ViewGroup) v, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                // Both kinds of click report a single click to the material.
                FeedMaterial.this.onClick();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                FeedMaterial.this.onClick();
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                FeedMaterial.this.onSSPShown();
            }
        });
        return v;
    }

    @Override
    public void setUpExtraLogo(ImageView logo) {
        Bitmap bitmap = feedAd.getAdLogo();
        logo.setImageBitmap(bitmap);
    }

    @Override
    public void destroy() {
        // Releases through the recycler first, then drops the weak context reference.
        MaterialRecycler.release(this);
        if (contextRef.get() != null) {
            contextRef.clear();
        }
    }

    @Override
    public ISSPMedia getMedia(Context context, boolean autoplay) {
        List<TTImage> imageList = feedAd.getImageList();
        View adView = feedAd.getAdView();
        // An ad view with autoplay takes priority even when three images exist. With autoplay off,
        // three images give ImageListMedia, and two images fall back to the base media.
        if (adView != null && autoplay) {
            return new ViewMedia(adView);
        } else if (imageList != null && imageList.size() == 3) {
            return new ImageListMedia(imageList);
        } else {
            return super.getMedia(context, autoplay);
        }
    }

    @Override
    public float getHeightWidthRatio() {
        float ratio;
        // Each known image mode maps to a fixed ratio, and unknown modes use the base value. For
        // example, mode 5 gives 9/16 = 0.5625, and a 320 px width times that is 180.
        switch (feedAd.getImageMode()) {
            case 2:
                ratio = 0.65789473f;
                break;
            case 3:
                ratio = 0.56179774f;
                break;
            case 4:
                ratio = 0.21929824f;
                break;
            case 5:
                ratio = 9f / 16f;
                break;
            default:
                ratio = super.getHeightWidthRatio();
        }
        return ratio;
    }

    /**
     * Presents the SDK-supplied ad view as-is: it loads nothing itself, recycles nothing and does
     * not support cutting.
     */
    class ViewMedia implements ISSPMedia {
        private View view;

        ViewMedia(View view) {
            this.view = view;
        }

        @Override
        public View getMediaView() {
            return view;
        }

        @Override
        public void loadMedia() { }

        @Override
        public void recycle() {

        }

        @Override
        public boolean supportCut() {
            return false;
        }
    }

    /**
     * Builds a horizontal row of up to three equally weighted image views and fills them through
     * Glide, using the host context rather than the material's context.
     */
    class ImageListMedia implements ISSPMedia {
        private LinearLayout mediaLayout;
        private List<TTImage> images;
        private List<ImageView> imageViews = new ArrayList<>();
        private List<RequestManager> glideManagers = new ArrayList<>();
        ImageListMedia(List<TTImage> images) {
            this.images = images;
        }

        @Override
        public View getMediaView() {
            // Built once and cached, so later calls return the same layout.
            if (mediaLayout == null) {
                Context context = MediationInitializer.hostContext;
                mediaLayout = new LinearLayout(context);
                mediaLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Zero-width children with weight 1 split the row evenly; a 900 px row gives three
                // 300 px images.
                for (int i = 0; i < Math.min(images.size(), 3); i++) {
                    ImageView child = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.weight = 1;
                    child.setLayoutParams(params);
                    child.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageViews.add(child);
                    mediaLayout.addView(child);
                }
            }
            return mediaLayout;
        }

        @Override
        public void loadMedia() {
            // getMediaView must run first, since imageViews is filled there; otherwise get(i)
            // throws IndexOutOfBoundsException.
            for (int i = 0; i < Math.min(images.size(), 3); i++) {
                String url = images.get(i).getImageUrl();
                ImageView tmp = imageViews.get(i);
                RequestManager manager = Glide.with(MediationInitializer.hostContext);
                glideManagers.add(manager);
                manager.load(url).into(tmp);
            }
        }

        @Override
        public void recycle() {
            // Removes the children, cancels any pending Glide load on each image view, then
            // forgets the views.
            if (mediaLayout != null) {
                mediaLayout.removeAllViews();
            }
            for (ImageView view : imageViews) {
                Glide.clear(view);
            }
            imageViews.clear();
        }

        @Override
        public boolean supportCut() {
            return true;
        }
    }
}
