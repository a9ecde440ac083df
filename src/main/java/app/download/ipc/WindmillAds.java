package app.download.ipc;

import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.sdk.MediationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The popup ads of the "lucky windmill" reward page (LoadingPopupActivity): an ad position is a
 * mediation popup space. A cancelled load no longer reports to its caller.
 */
public final class WindmillAds {
    private static final Map<Integer, LoadMaterialCallBack> pending = new HashMap<>();

    private WindmillAds() {
    }

    public static void loadMaterial(final int position, final LoadMaterialCallBack callBack) {
        synchronized (pending) {
            pending.put(position, callBack);
        }
        MediationManager.getInstance().createPopupSource(position);
        MediationManager.getInstance().requestMaterial(position, new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
                LoadMaterialCallBack cb = take(position, callBack);
                if (cb != null) {
                    cb.onFinished();
                }
            }

            @Override
            public void onFailed() {
                LoadMaterialCallBack cb = take(position, callBack);
                if (cb != null) {
                    cb.onFailed();
                }
            }
        });
    }

    private static LoadMaterialCallBack take(int position, LoadMaterialCallBack callBack) {
        synchronized (pending) {
            if (pending.get(position) != callBack) {
                return null;
            }
            pending.remove(position);
            return callBack;
        }
    }

    public static IPopupMaterial getMaterial(int position) {
        IPopupMaterial material = MediationManager.getInstance().fetchPopupMaterial(position);
        if (material != null && material.isExpired()) {
            material.destroy();
            return null;
        }
        return material;
    }

    public static void cancelLoad(int position) {
        synchronized (pending) {
            pending.remove(position);
        }
    }

    public static void discard(IPopupMaterial material) {
        if (material != null) {
            material.destroy();
        }
    }
}
