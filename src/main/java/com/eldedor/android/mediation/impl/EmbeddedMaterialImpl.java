package com.eldedor.android.mediation.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;

/**
 * A native material: texts, image urls and a media view that the host binds into its layout.
 */
public abstract class EmbeddedMaterialImpl extends MaterialImpl implements IEmbeddedMaterial {

    public abstract String getIconUrl();

    public abstract String getBannerUrl();

    public abstract String getActionTitle();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract boolean registerView(Context context, View view);

    public abstract void unRegisterView();

    /** The network may wrap the host's inflated view; by default it is used as it is. */
    public View wrapMaterialView(View inflated, View title, View description, View body, View picture, View bigPic) {
        return inflated;
    }

    /** Puts the network's own logo into the given view; by default there is none. */
    public void setUpExtraLogo(ImageView logo) {
    }

    /**
     * Height over width of the material's image; by default the 1.91:1 of a common native ad
     * image. Networks that know their image mode say better.
     */
    public float getHeightWidthRatio() {
        return 1f / 1.91f;
    }

    /** The media of the material; by default none, so the host shows the banner image. */
    public ISSPMedia getMedia(Context context, boolean flag) {
        return null;
    }
}
