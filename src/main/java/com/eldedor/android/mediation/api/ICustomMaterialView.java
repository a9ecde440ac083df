package com.eldedor.android.mediation.api;

import android.view.View;
import android.widget.ImageView;

/**
 * The host's own layout for a native material: the views a material is bound into.
 */
public interface ICustomMaterialView {
    View getRootView();

    View getTitleView();

    View getIconView();

    View getBannerView();

    View getDescriptionView();

    View getCTAView();

    View getAdChoiceView();

    View getAdTagView();

    ImageView getOptOutView();

    ImageView getFlurryBrandLogo();

    ImageView getPangolinLogo();
}
