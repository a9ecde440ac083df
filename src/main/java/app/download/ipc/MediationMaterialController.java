package app.download.ipc;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import com.daltedex.business.func.carrack.BBaseMaterialViewCompat;
import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.eldedor.android.mediation.api.IDrawMaterial;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IIncentiveMaterial;
import com.eldedor.android.mediation.api.IIncentiveMaterialListener;
import com.eldedor.android.mediation.api.IMaterial;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.api.IMediation;
import com.eldedor.android.mediation.api.IMediationManager;
import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.ISplashListener;
import com.eldedor.android.mediation.api.IStripMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.api.MaterialViewElement;
import com.eldedor.android.mediation.api.OnMaterialClickListener;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;
import com.eldedor.android.mediation.compat.MaterialViewCompat;
import com.eldedor.android.mediation.impl.StripMaterialImpl;
import java.util.List;
import java.util.Map;
import java.util.ArrayList;

import com.eldedor.android.mediation.sdk.MediationManager;

/**
 * The app's material (ad) controller over the mediation manager: it hands out what the manager has cached;
 * requests, banners, native binds and splashes go to the manager, and a material a caller is done with is released.
 */
public class MediationMaterialController implements MaterialController {

    @Override
    public List<IDrawMaterial> getDrawMaterials(int placement) {
        return new ArrayList<>();
    }

    @Override
    public MaterialEntry getMaterial(int placement) {
        return null;
    }

    @Override
    public MaterialStates.LoadState getLoadState(Integer placement) {
        return null;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void showStrip(int placement, ViewGroup container) {
    }

    @Override
    public void showStrip(int placement, ViewGroup container, OnMaterialClickListener clickListener, StripCallback callback) {
    }

    @Override
    public void showStrip(int placement, ViewGroup container, OnMaterialClickListener clickListener, StripCallback callback, boolean flag) {
    }

    /** Asks the space for a banner and adds it into the container; the callback hears whether one came. */
    @Override
    public void showStrip(final int placement, final ViewGroup container, final StripCallback callback) {
        MediationManager.getInstance().requestMaterial(placement, new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
                IStripMaterial material = MediationManager.getInstance().fetchStripMaterial(placement);
                if (material == null) {
                    callback.onStripEmpty();
                    return;
                }
                ((StripMaterialImpl) material).addStrip(container);
                callback.onStripLoaded(material);
            }

            @Override
            public void onFailed() {
                callback.onStripEmpty();
            }
        });
    }

    /** Asks the space for a native ad and binds it into the view with the layout once it comes. */
    @Override
    public void bindCustomView(final int placement, final BBaseMaterialViewCompat viewCompat, final ICustomMaterialView customView) {
        MediationManager.getInstance().requestMaterial(placement, new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
                IEmbeddedMaterial material = getEmbeddedMaterial(placement);
                if (material != null) {
                    viewCompat.bindMaterial(customView, material);
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    public void bindCustomView(int placement, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView, float scale, OnMaterialClickListener clickListener, EmbeddedCallback callback) {
    }

    @Override
    public void bindCustomView(int placement, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView, float scale, OnMaterialClickListener clickListener, EmbeddedCallback callback, boolean flag) {
    }

    @Override
    public void bindCustomView(int placement, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView, OnMaterialClickListener clickListener, EmbeddedCallback callback) {
    }

    @Override
    public void bindCustomView(int placement, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView, EmbeddedCallback callback) {
    }

    @Override
    public void loadIncentive(int placement, IIncentiveMaterialListener listener) {
    }

    @Override
    public void loadIncentive(int placement, IIncentiveMaterialListener listener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, IncentiveCallback callback) {
    }

    @Override
    public void loadIncentive(int placement, IIncentiveMaterialListener listener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, IncentiveCallback callback, boolean flag) {
    }

    @Override
    public void loadIncentive(int placement, IIncentiveMaterialListener listener, IncentiveCallback callback) {
    }

    @Override
    public void loadMaterials(int placement, IMaterialLoaderType loaderType, List<MaterialViewElement> elements, boolean flag) {
    }

    @Override
    public void loadMaterials(int placement, LoadMaterialCallBack callBack) {
        MediationManager.getInstance().requestMaterial(placement, callBack);
    }

    @Override
    public void showPopup(int placement, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, PopupCallback callback) {
    }

    @Override
    public void showPopup(int placement, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, PopupCallback callback, boolean flag) {
    }

    @Override
    public void bindViewCompat(int placement, MaterialViewCompat viewCompat, MaterialOpsCompat materialOpsCompat) {
    }

    @Override
    public void bindViewCompat(int placement, MaterialViewCompat viewCompat, MaterialOpsCompat materialOpsCompat, OnMaterialClickListener clickListener, EmbeddedCallback callback) {
    }

    @Override
    public void bindViewCompat(int placement, MaterialViewCompat viewCompat, MaterialOpsCompat materialOpsCompat, OnMaterialClickListener clickListener, EmbeddedCallback callback, boolean flag) {
    }

    @Override
    public void bindViewCompat(int placement, MaterialViewCompat viewCompat, MaterialOpsCompat materialOpsCompat, EmbeddedCallback callback) {
    }

    @Override
    public void showSplash(int placement, String name, Activity activity, ViewGroup container, ISplashListener listener) {
        MediationManager.getInstance().showSplash(placement, activity, container, listener);
    }

    @Override
    public void loadElements(int placement, List<MaterialViewElement> elements, boolean flag) {
    }

    @Override
    public void setIncentiveCallback(int placement, IncentiveCallback callback) {
    }

    @Override
    public void setStripCallback(int placement, StripCallback callback) {
    }

    @Override
    public void setDrawCallback(int placement, DrawCallback callback) {
    }

    @Override
    public void setEmbeddedCallback(int placement, EmbeddedCallback callback) {
    }

    @Override
    public void setPopupCallback(int placement, PopupCallback callback) {
    }

    @Override
    public void loadIncentive(Context context, int placement) {
    }

    @Override
    public void loadIncentive(Context context, int placement, IIncentiveMaterialListener listener) {
    }

    @Override
    public void loadIncentive(Context context, int placement, IIncentiveMaterialListener listener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, IncentiveCallback callback) {
    }

    @Override
    public void loadIncentive(Context context, int placement, IIncentiveMaterialListener listener, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, IncentiveCallback callback, boolean flag) {
    }

    @Override
    public void loadIncentive(Context context, int placement, IIncentiveMaterialListener listener, IncentiveCallback callback) {
    }

    @Override
    public void bindCustomView(IEmbeddedMaterial material, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView) {
    }

    @Override
    public void bindCustomView(IEmbeddedMaterial material, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView, OnMaterialClickListener clickListener) {
    }

    @Override
    public void bindViewCompat(IEmbeddedMaterial material, MaterialViewCompat viewCompat, MaterialOpsCompat materialOpsCompat) {
    }

    @Override
    public void bindViewCompat(IEmbeddedMaterial material, MaterialViewCompat viewCompat, MaterialOpsCompat materialOpsCompat, OnMaterialClickListener clickListener) {
    }

    /** The caller is done with the material: it is released. */
    @Override
    public void onMaterialReady(IMaterial material) {
        material.destroy();
    }

    @Override
    public void setParams(Map<String, Object> params) {
    }

    @Override
    public void setConfig(MaterialConfig config) {
    }

    @Override
    public void setActionCallback(ActionCallback callback) {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public IStripMaterial getStripMaterial(int placement) {
        return null;
    }

    @Override
    public String getPlacement() {
        return null;
    }

    @Override
    public List<IEmbeddedMaterial> getEmbeddedMaterials(int placement) {
        return MediationManager.getInstance().fetchEmbeddedMaterial(placement, 1);
    }

    @Override
    public MaterialConfig getConfig() {
        return null;
    }

    @Override
    public boolean hasMaterial(int placement) {
        return MediationManager.getInstance().hasCache(placement);
    }

    @Override
    public IPopupMaterial getPopupMaterial(int placement) {
        return MediationManager.getInstance().fetchPopupMaterial(placement);
    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public IDrawMaterial getDrawMaterial(int placement) {
        return null;
    }

    @Override
    public void closeMaterial(int placement) {
    }

    @Override
    public IMediationManager getManager() {
        return MediationManager.getInstance();
    }

    @Override
    public void clearMaterial(int placement) {
    }

    @Override
    public void hideMaterial(int placement) {
    }

    @Override
    public IMediation getMediation() {
        return null;
    }

    @Override
    public void pauseMaterial(int placement) {
    }

    @Override
    public void setPopupCallbackFor(int placement, PopupCallback callback) {
    }

    @Override
    public void preloadMaterial(int placement) {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public IEmbeddedMaterial getEmbeddedMaterial(int placement) {
        List<IEmbeddedMaterial> materials = getEmbeddedMaterials(placement);
        return materials.isEmpty() ? null : materials.get(0);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void removeMaterial(int placement) {
    }

    @Override
    public IIncentiveMaterial getIncentiveMaterial(int placement) {
        return null;
    }

    @Override
    public void resumeMaterial(int placement) {
    }

    @Override
    public boolean isLoaded(int placement) {
        return MediationManager.getInstance().hasCache(placement);
    }
}
