/*
 * Wraps a mediation material view and forwards each accessor to it, with three additions. It
 * supplies a fallback aspect ratio when the wrapped view cannot report one. It stretches media
 * children inside the banner to fill it. It returns an ad-choice view supplied from outside when
 * the wrapped view has none.
 */
package app.download.ipc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.eldedor.android.mediation.api.IMaterialMediaView;

public class MaterialViewWrapper implements AspectRatioMaterialView {
    /**
     * Returned by getAspectRatio whenever the wrapped view is not an AspectRatioMaterialView: 1.9
     * units of width per unit of height.
     */
    private static final float DEFAULT_ASPECT_RATIO = 1.9f;
    private ICustomMaterialView materialView;
    /**
     * The fallback given through setAdChoiceView; it stays null until that is called.
     */
    private View adChoiceView;

    public MaterialViewWrapper(ICustomMaterialView v) {
        this.materialView = v;
    }

    public boolean isAspectRatioSupported() {
        return materialView instanceof AspectRatioMaterialView;
    }

    @Override
    public float getAspectRatio() {
        // Delegates only when the wrapped view implements the ratio interface itself; otherwise
        // the default applies.
        if (isAspectRatioSupported()) {
            return ((AspectRatioMaterialView) materialView).getAspectRatio();
        }
        return DEFAULT_ASPECT_RATIO;
    }

    @Override
    public View getRootView() {
        return materialView.getRootView();
    }

    @Override
    public View getTitleView() {
        return materialView.getTitleView();
    }

    @Override
    public View getIconView() {
        return materialView.getIconView();
    }

    @Override
    public View getBannerView() {
        View banner = materialView.getBannerView();
        // A null or non-ViewGroup banner is returned as is, with no children examined.
        if (banner != null && banner instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) banner;
            // Only direct children are checked; media views nested deeper are neither resized nor
            // logged.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof IMaterialMediaView) {
                    // The existing params are edited in place and no new params are set, so a
                    // child with null params keeps its size, and the change takes effect on the
                    // next layout pass.
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                } else {
                    // Each child that is not a media view is logged and left as it is.
                    AppContext.logError(StringCrypto.decryptString(""));
                }
            }
        }
        return banner;
    }


    @Override
    public View getDescriptionView() {
        return materialView.getDescriptionView();
    }

    @Override
    public View getCTAView() {
        return materialView.getCTAView();
    }

    /**
     * Used only when the wrapped view's own ad-choice view is null.
     */
    public void setAdChoiceView(View view) {
        this.adChoiceView = view;
    }

    @Override
    public View getAdChoiceView() {
        // The wrapped view's ad-choice view always wins when it is non-null; getAdChoiceView is
        // called on it twice.
        if (materialView.getAdChoiceView() != null) {
            return materialView.getAdChoiceView();
        } else {
            return adChoiceView;
        }
    }

    @Override
    public View getAdTagView() {
        return materialView.getAdTagView();
    }

    @Override
    public ImageView getOptOutView() {
        return materialView.getOptOutView();
    }

    @Override
    public ImageView getFlurryBrandLogo() {
        return materialView.getFlurryBrandLogo();
    }

    @Override
    public ImageView getPangolinLogo() {
        return materialView.getPangolinLogo();
    }

}
