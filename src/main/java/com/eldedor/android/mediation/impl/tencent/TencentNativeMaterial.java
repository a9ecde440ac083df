/*
 * Wraps a Tencent NativeMediaADData as an embedded material; the getters read straight from
 * adData. wrapMaterialView picks the view that reports exposure, finds the video MediaView by tag
 * and starts a video preload. When the SDK signals the video is ready, bindVideo binds it to that
 * view and plays it. For video items getMedia supplies a TencentNativeMediaView, and destroy
 * recycles the material and detaches the MediaView.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;
import com.eldedor.android.mediation.impl.ISSPMedia;
import com.eldedor.android.mediation.impl.MaterialRecycler;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeMediaADData;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.R;
import app.download.ipc.StringCrypto;

class TencentNativeMaterial extends EmbeddedMaterialImpl {
    private String actionTitle;
    /**
     * Package-private so NativeMaterialClickListener can report clicks on it; replaced by
     * bindVideo when video data arrives.
     */
    NativeMediaADData adData;
    private MediaView mediaView;
    /**
     * Tag looked up in wrapMaterialView to find the MediaView in the inflated layout;
     * TencentNativeMediaView tags its view with the result of the same decrypt call.
     */
    private static final String mediaTag = StringCrypto.decrypt("");

    TencentNativeMaterial(Context context, NativeMediaADData adData) {
        this.adData = adData;
        actionTitle = context.getString(R.string.open_connection);
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public String getBannerUrl() {
        return adData.getImgUrl();
    }

    @Override
    public String getActionTitle() {
        return actionTitle;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public boolean registerView(Context context, View view) {
        view.setOnClickListener(new NativeMaterialClickListener(this));
        return true;
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    public void onClick() {
        super.onClick();
    }

    @Override
    public void onSSPShown() {
        super.onSSPShown();
    }

    @Override
    public View wrapMaterialView(View inflated, View weakTitle, View weakDescription, View body, View picture, View bigPic) {
        // The bigPic argument is ignored: exposure is tracked on body, else weakTitle, else the
        // whole inflated view. For example, with body null and weakTitle set, the title view
        // reports exposure.
        if (body != null) {
            bigPic = body;
        } else if (weakTitle != null) {
            bigPic = weakTitle;
        } else {
            bigPic = inflated;
        }

        // pattern type 2 is video
        if (adData.getAdPatternType() != 2) {
            // The listener removes itself after the first attach, so exposure is reported once;
            // video items get no attach listener here.
            bigPic.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // 上报展现
                    adData.onExposured(v);
                    v.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            });
        }
        // If no view with the tag is in the layout, mediaView stays null and bindVideo does
        // nothing.
        mediaView = inflated.findViewWithTag(mediaTag);
        // Preloading starts here; the loader's onADVideoLoaded then calls bindVideo.
        adData.preLoadVideo();
        return inflated;
    }

    public void bindVideo(NativeMediaADData data) {
        if (mediaView != null) {
            adData = data;
            // Failures while binding or playing go to ErrorReporter2 rather than being thrown into
            // the SDK callback.
            try {
                data.bindView(mediaView, true);
                data.play();
            } catch (Throwable e) {
                ErrorReporter2.report(e);
            }
        }
    }


    @Override
    public ISSPMedia getMedia(Context context, boolean needVideo) {
        // For example, a type 2 item with needVideo true gets a new tagged MediaView; with
        // needVideo false it falls back to the superclass media.
        if (adData.getAdPatternType() == 2 && needVideo) {
            // 返回视频
            return new TencentNativeMediaView(context);
        }
        else {
            return super.getMedia(context, needVideo);
        }
    }

    @Override
    public void destroy() {
        MaterialRecycler.recycle(this);
        // The MediaView is detached from whatever parent holds it before the reference is cleared.
        if (mediaView != null) {
            ViewParent parent = mediaView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(mediaView);
            }
            mediaView = null;
        }
    }

    @Override
    public int getMaterialType() {
        return 56;
    }

    class TencentNativeMediaView implements ISSPMedia {

        private MediaView mediaView;

        TencentNativeMediaView(Context context) {
            mediaView = new MediaView(context);
            mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mediaView.setTag(StringCrypto.decrypt(""));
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
