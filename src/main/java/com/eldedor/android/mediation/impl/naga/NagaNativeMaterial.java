/*
 * Adapts one native ad to the embedded-material interface. The text and image getters read
 * directly from the NativeAd, getMedia chooses how the media area is drawn, and registerView
 * reports exposure and attaches a click listener to the host's view. Two inner ISSPMedia types
 * back getMedia: a wrapper around the SDK's MediaView, and a Glide-loaded row of up to three
 * images. In both, loadMedia fills views that getMediaView creates, so getMediaView must be called
 * first.
 */
package com.eldedor.android.mediation.impl.naga;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.daltedex.ads.naga.Media;
import com.daltedex.ads.naga.MediaView;
import com.daltedex.ads.naga.NativeAd;
import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;
import com.eldedor.android.mediation.impl.ISSPMedia;
import com.eldedor.android.mediation.impl.MediationInitializer;

import java.util.ArrayList;
import java.util.List;

public class NagaNativeMaterial extends EmbeddedMaterialImpl {

    /**
     * Package-private so NagaNativeMaterialClickListener can call nativeAd.onClicked directly.
     */
    NativeAd nativeAd;

    NagaNativeMaterial(NativeAd ad) {
        nativeAd = ad;
    }

    @Override
    public String getIconUrl() {
        return nativeAd.getIcon();
    }

    @Override
    public String getBannerUrl() {
        // Falls back to the first entry of getImages when the main image is null or empty. For
        // example, an empty image with images [u1, u2] gives u1. If both are missing, the main
        // image value is returned as is.
        String imageUrl = nativeAd.getImage();
        if (TextUtils.isEmpty(imageUrl)) {
            List<String> images = nativeAd.getImages();
            if (images != null && !images.isEmpty()) {
                imageUrl = images.get(0);
            }
        }
        return imageUrl;
    }

    @Override
    public String getActionTitle() {
        return nativeAd.getCallToAction();
    }

    @Override
    public String getTitle() {
        return nativeAd.getTitle();
    }

    @Override
    public String getDescription() {
        return nativeAd.getDescription();
    }

    @Override
    public void destroy() {
    }

    @Override
    public ISSPMedia getMedia(Context context, boolean renderAsPlaceholder) {
        Media mMedia = nativeAd.getMedia();
        List<String> images = nativeAd.getImages();
        // The SDK media view is used only when the caller asks for placeholder rendering and media
        // exists. Otherwise the image row is offered only for two or more images. One image or
        // none gives null.
        if (mMedia != null && renderAsPlaceholder) {
            return new NagaMediaViewMedia(context, mMedia);
        } else if (images != null && images.size() > 1) {
            return new ImageCarouselMedia(images);
        } else {
            return null;
        }
    }

    @Override
    public int getMaterialType() {
        return 69;
    }

    @Override
    public boolean registerView(final Context context, final View nativeView) {
        // Reports exposure to the SDK as soon as the view is registered. It then sets a click
        // listener, replacing any the view already had, and always returns true.
        nativeAd.onExposed(nativeView);
        nativeView.setOnClickListener(new NagaNativeMaterialClickListener(this, nativeView));
        return true;
    }

    @Override
    public void unRegisterView() {

    }

    /**
     * Inner class that keeps the views and Glide request managers it creates, so recycle can
     * release them.
     */
    class ImageCarouselMedia implements ISSPMedia {
        private List<String> imageUrls;
        private LinearLayout mediaLayout;
        private List<ImageView> imageViews = new ArrayList<>();
        private List<RequestManager> requestManagers = new ArrayList<>();

        ImageCarouselMedia(List<String> imageUrls) {
            this.imageUrls = imageUrls;

        }

        @Override
        public View getMediaView() {
            // The layout is built once and reused, using MediationInitializer.hostContext rather
            // than a caller context. Each of up to three images gets width 0 and weight 1, so they
            // share the row equally. For example, five URLs give three images, each a third of the
            // width.
            if (mediaLayout == null) {
                Context context = MediationInitializer.hostContext;
                mediaLayout = new LinearLayout(context);
                mediaLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < Math.min(imageUrls.size(), 3); i++) {
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    imageParam.weight = 1;
                    imageView.setLayoutParams(imageParam);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageViews.add(imageView);
                    mediaLayout.addView(imageView);
                }
            }
            return mediaLayout;
        }

        @Override
        public void loadMedia() {
            // getMediaView must have run first, because imageViews.get(i) needs one view for each
            // index below min(size, 3).
            for (int i = 0; i < Math.min(imageUrls.size(), 3); i++) {
                String url = imageUrls.get(i);
                ImageView imageView = imageViews.get(i);
                // Each image's request manager is saved, so recycle can call onDestroy on it.
                RequestManager requestManager = Glide.with(MediationInitializer.hostContext);
                requestManagers.add(requestManager);
                requestManager.load(url).into(imageView);
            }
        }

        @Override
        public boolean supportCut() {
            return true;
        }

        /**
         * Empties the layout and the view list, then destroys every saved request manager.
         */
        @Override
        public void recycle() {
            if (mediaLayout != null) {
                mediaLayout.removeAllViews();
            }
            imageViews.clear();
            for (RequestManager requestManager : requestManagers) {
                requestManager.onDestroy();
            }
        }
    }

    /**
     * Static wrapper that creates the SDK MediaView only in getMediaView and binds the media only
     * in loadMedia. Unlike the image row, it reports supportCut as false.
     */
    static class NagaMediaViewMedia implements ISSPMedia {
        private Media mMedia;
        private MediaView mMediaView;
        private Context mContext;

        NagaMediaViewMedia(Context context, Media media) {
            mContext = context;
            mMedia = media;
        }

        @Override
        public View getMediaView() {
            // Each call makes a new MediaView, which replaces the one loadMedia will bind.
            mMediaView = new MediaView(mContext);
            return mMediaView;
        }

        @Override
        public void loadMedia() {
            // Does nothing if getMediaView has not been called yet.
            if (mMediaView != null) {
                mMediaView.setMedia(mMedia);
            }
        }

        @Override
        public boolean supportCut() {
            return false;
        }

        @Override
        public void recycle() {
        }
    }
}
