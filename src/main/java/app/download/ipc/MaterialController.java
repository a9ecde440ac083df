/*
 * Declares the full surface for loading, showing and managing ad materials by an int placement, on
 * top of the eldedor mediation API. Most operations come as overload families, and longer forms
 * add a click listener, a close listener, a typed callback and a boolean flag. Embedded material
 * can be bound either by placement or from an IEmbeddedMaterial already in hand. Loading results
 * come back through five typed callbacks, each with a loaded event carrying the material and an
 * empty event carrying none. All of them extend the marker Callback2. Lookups such as
 * getStripMaterial and hasMaterial read per-placement state, and global settings go through
 * setParams, setConfig, setEnabled and setActionCallback.
 */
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

import java.util.List;
import java.util.Map;

public interface MaterialController {

    /** Hears the actions on the ad materials (registered through AppContext.setActionCallback). */
    interface Callback {
    }

    /**
     * Interface fields are implicitly public static final, and these are not compile-time
     * constants. The first read of any of them initializes the interface, which runs
     * StringCrypto.decryptString once for each key.
     */
    String KEY_PRIMARY = StringCrypto.decryptString("");
    String KEY_SECONDARY = StringCrypto.decryptString("");
    String KEY_TITLE = StringCrypto.decryptString("");
    String KEY_BODY = StringCrypto.decryptString("");

    /**
     * This returns every draw material for the placement, while getDrawMaterial returns a single
     * one.
     */
    List<IDrawMaterial> getDrawMaterials(int placement);

    /**
     * The method may return null, so callers must check the result before using it.
     */
    @Nullable
    MaterialEntry getMaterial(int placement);

    /**
     * This is the only lookup that takes a boxed Integer, so callers can pass null here.
     */
    MaterialStates.LoadState getLoadState(Integer placement);

    void refresh();

    /**
     * The strip overloads share the placement and container arguments and add, in turn, a click
     * listener, a StripCallback and a flag.
     */
    void showStrip(int placement, ViewGroup container);

    void showStrip(int placement, ViewGroup container, OnMaterialClickListener clickListener, StripCallback callback);

    void showStrip(int placement, ViewGroup container, OnMaterialClickListener clickListener, StripCallback callback,
            boolean flag);

    void showStrip(int placement, ViewGroup container, StripCallback callback);

    /**
     * Here the material is drawn into a caller-supplied custom view by placement. The longest
     * forms also take a float scale, a click listener, an EmbeddedCallback and a flag.
     */
    void bindCustomView(int placement, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView);

    void bindCustomView(int placement, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView, float scale,
            OnMaterialClickListener clickListener, EmbeddedCallback callback);

    void bindCustomView(int placement, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView, float scale,
            OnMaterialClickListener clickListener, EmbeddedCallback callback, boolean flag);

    void bindCustomView(int placement, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView,
            OnMaterialClickListener clickListener, EmbeddedCallback callback);

    void bindCustomView(int placement, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView,
            EmbeddedCallback callback);

    /**
     * The placement-only incentive loads report progress through IIncentiveMaterialListener. The
     * longer forms add click and close listeners and an IncentiveCallback.
     */
    void loadIncentive(int placement, IIncentiveMaterialListener listener);

    void loadIncentive(int placement, IIncentiveMaterialListener listener, OnMaterialClickListener clickListener,
            OnMaterialCloseListener closeListener, IncentiveCallback callback);

    void loadIncentive(int placement, IIncentiveMaterialListener listener, OnMaterialClickListener clickListener,
            OnMaterialCloseListener closeListener, IncentiveCallback callback, boolean flag);

    void loadIncentive(int placement, IIncentiveMaterialListener listener, IncentiveCallback callback);

    /**
     * This variant loads with an explicit loader type and view element list. The two-argument form
     * reports through LoadMaterialCallBack.
     */
    void loadMaterials(int placement, IMaterialLoaderType loaderType, List<MaterialViewElement> elements, boolean flag);

    void loadMaterials(int placement, LoadMaterialCallBack callBack);

    /**
     * A popup always takes click and close listeners plus a PopupCallback. Only the flag is
     * optional.
     */
    void showPopup(int placement, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener,
            PopupCallback callback);

    void showPopup(int placement, OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener,
            PopupCallback callback, boolean flag);

    /**
     * This variant binds through MaterialViewCompat and MaterialOpsCompat instead of the
     * custom-view pair used by bindCustomView.
     */
    void bindViewCompat(int placement, MaterialViewCompat viewCompat, MaterialOpsCompat materialOpsCompat);

    void bindViewCompat(int placement, MaterialViewCompat viewCompat, MaterialOpsCompat materialOpsCompat,
            OnMaterialClickListener clickListener, EmbeddedCallback callback);

    void bindViewCompat(int placement, MaterialViewCompat viewCompat, MaterialOpsCompat materialOpsCompat,
            OnMaterialClickListener clickListener, EmbeddedCallback callback, boolean flag);

    void bindViewCompat(int placement, MaterialViewCompat viewCompat, MaterialOpsCompat materialOpsCompat,
            EmbeddedCallback callback);

    /**
     * Splash is the only show call that needs an Activity and a name along with its container and
     * listener.
     */
    void showSplash(int placement, String name, Activity activity, ViewGroup container, ISplashListener listener);

    void loadElements(int placement, List<MaterialViewElement> elements, boolean flag);

    /**
     * These setters attach a typed callback to a placement without starting a load.
     */
    void setIncentiveCallback(int placement, IncentiveCallback callback);

    void setStripCallback(int placement, StripCallback callback);

    void setDrawCallback(int placement, DrawCallback callback);

    void setEmbeddedCallback(int placement, EmbeddedCallback callback);

    void setPopupCallback(int placement, PopupCallback callback);

    /**
     * These overloads repeat the incentive loads with an explicit Context ahead of the placement.
     */
    void loadIncentive(Context context, int placement);

    void loadIncentive(Context context, int placement, IIncentiveMaterialListener listener);

    void loadIncentive(Context context, int placement, IIncentiveMaterialListener listener,
            OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, IncentiveCallback callback);

    void loadIncentive(Context context, int placement, IIncentiveMaterialListener listener,
            OnMaterialClickListener clickListener, OnMaterialCloseListener closeListener, IncentiveCallback callback,
            boolean flag);

    void loadIncentive(Context context, int placement, IIncentiveMaterialListener listener, IncentiveCallback callback);

    /**
     * These forms bind an IEmbeddedMaterial the caller already holds, so no placement lookup is
     * involved. The longer form adds only a click listener.
     */
    void bindCustomView(IEmbeddedMaterial material, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView);

    void bindCustomView(IEmbeddedMaterial material, BBaseMaterialViewCompat viewCompat, ICustomMaterialView customView,
            OnMaterialClickListener clickListener);

    void bindViewCompat(IEmbeddedMaterial material, MaterialViewCompat viewCompat, MaterialOpsCompat materialOpsCompat);

    void bindViewCompat(IEmbeddedMaterial material, MaterialViewCompat viewCompat, MaterialOpsCompat materialOpsCompat,
            OnMaterialClickListener clickListener);

    /**
     * This hook takes any IMaterial regardless of its kind.
     */
    void onMaterialReady(IMaterial material);

    void setParams(Map<String, Object> params);

    void setConfig(MaterialConfig config);

    void setActionCallback(ActionCallback callback);

    /**
     * There are four lifecycle calls per placement: close, clear, hide and remove. They are
     * separate from pauseMaterial and resumeMaterial.
     */
    void setEnabled(boolean enabled);

    IStripMaterial getStripMaterial(int placement);

    String getPlacement();

    List<IEmbeddedMaterial> getEmbeddedMaterials(int placement);

    MaterialConfig getConfig();

    boolean hasMaterial(int placement);

    IPopupMaterial getPopupMaterial(int placement);

    boolean isInitialized();

    IDrawMaterial getDrawMaterial(int placement);

    void closeMaterial(int placement);

    IMediationManager getManager();

    void clearMaterial(int placement);

    void hideMaterial(int placement);

    IMediation getMediation();

    void pauseMaterial(int placement);

    /**
     * This takes the same arguments as setPopupCallback.
     */
    void setPopupCallbackFor(int placement, PopupCallback callback);

    void preloadMaterial(int placement);

    boolean isReady();

    IEmbeddedMaterial getEmbeddedMaterial(int placement);

    void destroy();

    void removeMaterial(int placement);

    IIncentiveMaterial getIncentiveMaterial(int placement);

    void resumeMaterial(int placement);

    boolean isLoaded(int placement);

    /**
     * These three events carry no arguments, so a receiver cannot tell from the call which
     * placement or material it concerns.
     */
    interface ActionCallback {
        void onLoaded();

        void onFailed();

        void onClosed();
    }

    /**
     * Each typed callback pairs an empty event without arguments with a loaded event that carries
     * the material of its own type.
     */
    interface DrawCallback extends Callback2 {
        void onDrawEmpty();

        void onDrawLoaded(IDrawMaterial iDrawMaterial);
    }

    interface IncentiveCallback extends Callback2 {
        void onIncentiveEmpty();

        void onIncentiveLoaded(IIncentiveMaterial iIncentiveMaterial);
    }

    interface StripCallback extends Callback2 {
        void onStripEmpty();

        void onStripLoaded(IStripMaterial iStripMaterial);
    }

    interface EmbeddedCallback extends Callback2 {
        void onEmbeddedEmpty();

        void onEmbeddedLoaded(IEmbeddedMaterial iEmbeddedMaterial);
    }

    interface PopupCallback extends Callback2 {
        void onPopupEmpty();

        void onPopupLoaded(IPopupMaterial iPopupMaterial);
    }

    /**
     * This empty base gives the five typed callbacks a common type, so they can be held or passed
     * together.
     */
    interface Callback2 {
    }
}
