package com.daltedex.ads.naga.internal;

import android.text.TextUtils;
import android.view.View;

import com.daltedex.ads.naga.Media;
import com.daltedex.ads.naga.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded native ad: its texts and image urls for the app's layout; the app's view is tracked for
 * exposure and a tap opens the ad's target.
 */
public class NativeAdImpl extends NativeAdAdapter implements NativeAd {
    public final AdLoadController controller = new AdLoadController();
    public boolean exposed;

    public NativeAdImpl(AdSession request) {
        super(request);
    }

    private AdCreative creative() {
        return ad == null || ad.metadata == null ? null : ad.metadata.button;
    }

    @Override
    public String getTitle() {
        return creative() == null ? null : creative().title;
    }

    @Override
    public String getDescription() {
        return creative() == null ? null : creative().description;
    }

    @Override
    public String getIcon() {
        return creative() == null ? null : creative().iconUrl;
    }

    @Override
    public String getImage() {
        return creative() == null ? null : creative().imageUrl;
    }

    @Override
    public List<String> getImages() {
        List<String> images = new ArrayList<>();
        if (creative() != null && !TextUtils.isEmpty(creative().imageUrl)) {
            images.add(creative().imageUrl);
        }
        return images;
    }

    @Override
    public String getCallToAction() {
        return creative() == null ? null : creative().buttonText;
    }

    @Override
    public Media getMedia() {
        AdCreative creative = creative();
        if (creative == null || creative.video == null) {
            return null;
        }
        return new VideoMedia(creative, ad, controller);
    }

    @Override
    public void onExposed(View view) {
        if (!exposed) {
            exposed = true;
            controller.trackViews(view, creative());
        }
    }

    @Override
    public void onClicked(View view) {
        controller.handleClick(view, ad, creative());
    }
}
