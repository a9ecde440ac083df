package app.download.id.ipc;

import android.app.Activity;

import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.sdk.MediationManager;

import app.download.ipc.AdConfigProvider;

/**
 * The ad shown when the app comes back through a push (GGResumeAct): load() asks the mediation
 * layer for a popup of the resume ad type; show() shows it and answers onAdClosed when it closes,
 * or at once when none was loaded, so the screen goes on to its target.
 */
public class AdLoader {
    /** Ad type id of the resume ad in AdConfigProvider. */
    public static final int AD_TYPE_RESUME = 5;

    public interface Callback {
        void onAdClosed();

        void onAdError(int error);
    }

    private Activity activity;
    private IPopupMaterial material;

    public AdLoader(Activity activity) {
        this.activity = activity;
    }

    private int space() {
        return AdConfigProvider.instance.placementOf(AD_TYPE_RESUME);
    }

    public void load() {
        int space = space();
        if (space > 0 && AdConfigProvider.instance.isEnabled()) {
            MediationManager.getInstance().requestMaterial(space, null);
        }
    }

    public void show(final Callback callback) {
        int space = space();
        material = space > 0 ? MediationManager.getInstance().fetchPopupMaterial(space) : null;
        if (material == null || material.isExpired() || activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onAdClosed();
            }
            return;
        }
        material.setOnMaterialCloseListener(() -> {
            if (callback != null) {
                callback.onAdClosed();
            }
        });
        material.showAsPopup();
    }

    public void destroy() {
        if (material != null) {
            material.destroy();
            material = null;
        }
        activity = null;
    }
}
