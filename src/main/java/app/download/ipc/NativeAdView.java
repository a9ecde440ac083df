/*
 * Implements ICustomMaterialView by inflating one layout at construction with AppContext's
 * context. Each getter then finds a child view by id inside that root. The ids come from the
 * support library, the mediation wrapper's R and the app's own R. Every lookup returns null when
 * the root is null, and getPangolinLogo always returns null. The root is inflated without a parent
 * and left unattached, so whoever uses getRootView must add it to a parent before it can show.
 */
package app.download.ipc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class NativeAdView implements ICustomMaterialView {

    private View rootView;

    public NativeAdView() {
        // A new view tree is inflated for each instance. Getters do not cache their results, so
        // each call searches the tree again.
        rootView = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.ms, null, false);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public View getTitleView() {
        if (rootView != null) {
            return rootView.findViewById(android.support.v4.R.id.title);
        }
        return null;
    }

    @Override
    public View getIconView() {
        if (rootView != null) {
            return rootView.findViewById(android.support.v4.R.id.icon);
        }
        return null;
    }

    @Override
    public View getBannerView() {
        if (rootView != null) {
            return rootView.findViewById(com.eldedor.android.mediation.wrapper.R.id.banner);
        }
        return null;
    }

    @Override
    public View getDescriptionView() {
        if (rootView != null) {
            return rootView.findViewById(com.eldedor.android.mediation.wrapper.R.id.description);
        }
        return null;
    }

    @Override
    public View getCTAView() {
        if (rootView != null) {
            return rootView.findViewById(com.eldedor.android.mediation.wrapper.R.id.cta);
        }
        return null;
    }

    @Override
    public View getAdChoiceView() {
        if (rootView != null) {
            return rootView.findViewById(com.eldedor.android.mediation.wrapper.R.id.ad_choice);
        }
        return null;
    }

    @Override
    public View getAdTagView() {
        if (rootView != null) {
            return rootView.findViewById(com.eldedor.android.mediation.wrapper.R.id.tag);
        }
        return null;
    }

    @Override
    public ImageView getOptOutView() {
        if (rootView != null) {
            // The generic findViewById casts to ImageView at the call site, so the view with this
            // id must be an ImageView or the call throws.
            return rootView.findViewById(R.id.wk);
        }
        return null;
    }

    @Override
    public ImageView getFlurryBrandLogo() {
        if (rootView != null) {
            return rootView.findViewById(com.eldedor.android.mediation.wrapper.R.id.flurry_brand_logo);
        }
        return null;
    }

    @Override
    public ImageView getPangolinLogo() {
        return null;
    }
}
