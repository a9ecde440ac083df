/*
 * Adapts a Tencent ContentAdData item to the embedded material interface. The content getters
 * branch on the item's type: AD items are read as NativeMediaADData, INFORMATION items as
 * ContentData, and other types yield null. registerView installs a FeedsClickListener, and
 * wrapMaterialView reports exposure after the first layout. destroy recycles the material and
 * clears contentAd, after which the content getters return null and clicks are ignored.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.content.Context;
import android.view.View;

import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;
import com.eldedor.android.mediation.impl.ISSPMedia;
import com.eldedor.android.mediation.impl.MaterialRecycler;
import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.contentad.ContentData;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeMediaADData;

import java.util.List;

import app.download.ipc.R;

class TencentFeedsMaterial extends EmbeddedMaterialImpl {
    /**
     * Localized label from R.string.open_connection, read once in the constructor, so it is still
     * returned after destroy.
     */
    private String actionTitle;
    /**
     * Package-private so FeedsClickListener can read it; null after destroy.
     */
    ContentAdData contentAd;

    TencentFeedsMaterial(ContentAdData contentAd, Context context) {
        this.contentAd = contentAd;
        actionTitle = context.getString(R.string.open_connection);
    }

    @Override
    public String getIconUrl() {
        if (contentAd == null) {
            return null;
        }
        // Only AD items carry an icon; INFORMATION items return null.
        if (contentAd.getType() == ContentAdType.AD) {
            return ((NativeMediaADData)contentAd).getIconUrl();
        }
        return null;
    }

    @Override
    public String getBannerUrl() {
        if (contentAd == null) {
            return null;
        }
        if (contentAd.getType() == ContentAdType.AD) {
            return ((NativeMediaADData)contentAd).getImgUrl();
        } else
        if (contentAd.getType() == ContentAdType.INFORMATION) {
            // For INFORMATION items the first image serves as the banner; a null or empty image
            // list gives null.
            List<String> images = ((ContentData)contentAd).getImages();
            if (images != null && images.size() > 0) {
                return images.get(0);
            }
        }
        return null;
    }

    @Override
    public String getActionTitle() {
        return actionTitle;
    }

    @Override
    public String getTitle() {
        if (contentAd == null) {
            return null;
        }
        if (contentAd.getType() == ContentAdType.AD) {
            return ((NativeMediaADData)contentAd).getTitle();
        } else
        if (contentAd.getType() == ContentAdType.INFORMATION) {
            return ((ContentData)contentAd).getTitle();
        }
        return null;
    }

    @Override
    public String getDescription() {
        if (contentAd == null) {
            return null;
        }
        if (contentAd.getType() == ContentAdType.AD) {
            return ((NativeMediaADData)contentAd).getDesc();
        }
        return null;
    }



    @Override
    public boolean registerView(Context context, View view) {
        // Each call sets a new listener, replacing any earlier click listener on the view;
        // unRegisterView leaves it in place.
        view.setOnClickListener(new FeedsClickListener(this, view));
        return true;
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    public View wrapMaterialView(View inflated, View weakTitle, View weakDescription, View body, View picture, View bigPic) {
        inflated.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself on its first layout, so exposure is reported once
                // per wrap rather than on every later relayout.
                v.removeOnLayoutChangeListener(this);
                if (contentAd == null) {
                    return;
                }
                // Exposure goes to the SDK item first, then onSSPShown notifies the material.
                if (contentAd.getType() == ContentAdType.AD || contentAd.getType() == ContentAdType.INFORMATION) {
                    ((ContentData)contentAd).onExpouse(v);
                    TencentFeedsMaterial.this.onSSPShown();
                }
            }
        });
        return inflated;
    }

    @Override
    public void destroy() {
        MaterialRecycler.recycle(this);
        // With contentAd cleared, later layout and click callbacks return early.
        contentAd = null;
    }

    @Override
    public int getMaterialType() {
        return 52;
    }

    @Override
    public ISSPMedia getMedia(Context context, boolean needVideo) {
        // No media is supplied for feed items, whatever needVideo is.
        return null;

    }

    class TencentFeedsMediaView implements ISSPMedia {

        private MediaView mediaView;
        TencentFeedsMediaView(Context context) {
            mediaView = new MediaView(context);
        }

        @Override
        public View getMediaView() {
            return mediaView;
        }

        @Override
        public void loadMedia() {
        }

        @Override
        public void recycle() {

        }

        @Override
        public boolean supportCut() {
            return false;
        }

    }

}
