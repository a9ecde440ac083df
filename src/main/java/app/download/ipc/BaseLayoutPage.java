package app.download.ipc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * A native ad layout of the app: a subclass names its layout, this inflates it once and finds the views
 * a material is bound into by the mediation's ids (as {@link NativeAdView} does).
 */
public abstract class BaseLayoutPage implements ICustomMaterialView {

    private View rootView;

    /** The layout this ad page inflates. */
    protected abstract int getLayoutResId();

    @Override
    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(AppContext.getContext()).inflate(getLayoutResId(), null, false);
        }
        return rootView;
    }

    private <V extends View> V find(int id) {
        View root = getRootView();
        return root == null ? null : root.<V>findViewById(id);
    }

    @Override
    public View getTitleView() {
        return find(android.support.v4.R.id.title);
    }

    @Override
    public View getIconView() {
        return find(android.support.v4.R.id.icon);
    }

    @Override
    public View getBannerView() {
        return find(com.eldedor.android.mediation.wrapper.R.id.banner);
    }

    @Override
    public View getDescriptionView() {
        return find(com.eldedor.android.mediation.wrapper.R.id.description);
    }

    @Override
    public View getCTAView() {
        return find(com.eldedor.android.mediation.wrapper.R.id.cta);
    }

    @Override
    public View getAdChoiceView() {
        return find(com.eldedor.android.mediation.wrapper.R.id.ad_choice);
    }

    @Override
    public View getAdTagView() {
        return find(com.eldedor.android.mediation.wrapper.R.id.tag);
    }

    @Override
    public ImageView getOptOutView() {
        return find(R.id.wk);
    }

    @Override
    public ImageView getFlurryBrandLogo() {
        return find(com.eldedor.android.mediation.wrapper.R.id.flurry_brand_logo);
    }

    @Override
    public ImageView getPangolinLogo() {
        return null;
    }
}
