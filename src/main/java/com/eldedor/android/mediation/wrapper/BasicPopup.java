/*
 * Drives one popup ad space through requesting and showing material. checkAndRequestMaterial and
 * checkAndShowMaterial first ask the composite interceptor, which starts with a
 * NetworkInterceptor, whether showing is allowed. They then either fetch material through
 * MediationManager or take the cached popup material and show it. Outcomes go to the optional
 * request and show SimpleCallbacks, to AdCallbackHub for check, show-start, shown, click and close
 * events, and to the MediationWrapper data collector for timings and failure reasons. usageMap is
 * shared state passed with every hub event and copied into show-failure records, so entries added
 * earlier travel with later events.
 */
package com.eldedor.android.mediation.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.api.OnMaterialClickListener;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.wrapper.interceptors.CompositeInterceptor;
import com.eldedor.android.mediation.wrapper.interceptors.NetworkInterceptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.download.ipc.AdCallbackHub;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmStatic;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import app.download.ipc.StringCrypto;
import kotlin.jvm.internal.Intrinsics;

public class BasicPopup implements IBBaseMaterial {

    @NonNull
    protected static final String TAG = StringCrypto.decryptString("");
    private static final String MATERIAL_TYPE = StringCrypto.decryptString("");

    public static final Companion Companion = new Companion(null);

    /**
     * One handler shared by all instances and bound to the main looper, so anything posted to it
     * runs on the UI thread; subclasses reach it through getHANDLER.
     */
    @NonNull
    private static final Handler mHandlerS = new Handler(Looper.getMainLooper());

    public interface SimpleCallback {
        void onSuccess();
        void onFail();
    }

    /**
     * Not set by the constructor; getContext throws until setContext has been called.
     */
    @NonNull
    public Context context;
    @Nullable
    private SimpleCallback mRequestCallback;

    @Nullable
    private SimpleCallback mShowCallback;

    @Nullable
    private OnMaterialClickListener mClickListener;
    @Nullable
    private OnMaterialCloseListener mCloseListener;

    /**
     * Identifies the slot in MediationManager and is used for requests, cache checks, logs and hub
     * events; it stays 0 until setAdSpace is called.
     */
    private int adSpace;
    @NonNull
    private HashMap<String, Object> usageMap = new HashMap<>();
    @Nullable
    private String materialType;
    /**
     * Every opportunity, canImpression and impression call goes through this composite, so added
     * or removed interceptors change the gating of later calls.
     */
    private final CompositeInterceptor interceptor = new CompositeInterceptor();
    /**
     * Set from elapsedRealtime when a network request starts and read by the load callbacks to
     * compute latency. If requestMaterial runs again before a callback arrives, the value is
     * overwritten and the earlier callback measures from the newer start.
     */
    private long materialRequestTime;

    public BasicPopup() {
        interceptor.add(new NetworkInterceptor());
    }

    public final @NonNull Context getContext() {
        Context context = this.context;

        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decryptString(""));
        }

        return context;
    }

    public final void setContext(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringCrypto.decryptString(""));
        this.context = context;
    }

    public final @Nullable SimpleCallback getRequestCallback() {
        return this.mRequestCallback;
    }

    public final void setRequestCallback(@Nullable SimpleCallback requestCallback) {
        this.mRequestCallback = requestCallback;
    }

    public final @Nullable SimpleCallback getShowCallback() {
        return this.mShowCallback;
    }

    public final void setShowCallback(@Nullable SimpleCallback showCallback) {
        this.mShowCallback = showCallback;
    }

    public final @Nullable OnMaterialClickListener getClickListener() {
        return this.mClickListener;
    }

    public final void setClickListener(@Nullable OnMaterialClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public final @Nullable OnMaterialCloseListener getCloseListener() {
        return this.mCloseListener;
    }

    public final void setCloseListener(@Nullable OnMaterialCloseListener closeListener) {
        this.mCloseListener = closeListener;
    }

    public final int getAdSpace() {
        return this.adSpace;
    }

    public final void setAdSpace(int adSpace) {
        this.adSpace = adSpace;
    }

    public final @NonNull HashMap<String, Object> getUsageMap() {
        return this.usageMap;
    }

    /**
     * Replaces the map reference, so entries put into the old map, including a material type, are
     * not carried into later events.
     */
    public final void setUsageMap(@NonNull HashMap<String, Object> usageMap) {
        Intrinsics.checkNotNullParameter(usageMap, StringCrypto.decryptString(""));
        this.usageMap = usageMap;
    }

    public final @Nullable String getMaterialType() {
        return this.materialType;
    }

    /**
     * Also writes the type into usageMap under a fixed key so hub events and failure records carry
     * it; passing null clears the field but leaves any earlier map entry in place.
     */
    public final void setMaterialType(@Nullable String materialType) {
        this.materialType = materialType;
        if (materialType != null) {
            this.usageMap.put(MATERIAL_TYPE, materialType);
        }

    }

    /**
     * Requests only when the interceptor's status matches the expected value; otherwise the
     * request callback gets onFail without any fetch. Unlike checkAndShowMaterial, this does not
     * count an opportunity.
     */
    @Override
    public void checkAndRequestMaterial() {
        MLog.INSTANCE.d(TAG, StringCrypto.decryptString("") + this.adSpace + StringCrypto.decryptString(""));
        String showable = this.isShowable();
        if (Intrinsics.areEqual(StringCrypto.decryptString(""), showable)) {
            this.requestMaterial();
        } else {
            this.callFailNoNull$library_release(this.mRequestCallback);
        }

    }

    /**
     * A cache hit reports success at once without contacting MediationManager. Otherwise the start
     * time is stored and both load callbacks record the elapsed milliseconds plus an outcome tag
     * before notifying. For example, a start at 10000 ms and onFinished at 10350 ms records 350.
     */
    @Override
    public void requestMaterial() {
        if (this.isCacheMaterial()) {
            MLog.INSTANCE.d(TAG, StringCrypto.decryptString("") + this.adSpace + StringCrypto.decryptString(""));
            this.callSuccessNoNull$library_release(this.mRequestCallback);
        } else {
            this.materialRequestTime = SystemClock.elapsedRealtime();
            // The callbacks read getRequestCallback when the load completes, so a callback swapped
            // in meanwhile is the one notified.
            MediationManager.getInstance().requestMaterial(this.adSpace, (new LoadMaterialCallBack() {
                @Override
                public void onFinished() {
                    MLog.INSTANCE.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + BasicPopup.this.getAdSpace() + StringCrypto.decryptString(""));
                    Map<String, Object> map = new HashMap<>();
                    map.put(StringCrypto.decryptString(""), SystemClock.elapsedRealtime() - BasicPopup.this.materialRequestTime);
                    map.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    // getDataCollector throws if MediationWrapper was never initialised, and in
                    // that case the request callback on the next line is never reached.
                    MediationWrapper.INSTANCE.getDataCollector().record(StringCrypto.decryptString(""), map);
                    BasicPopup.this.callSuccessNoNull$library_release(BasicPopup.this.getRequestCallback());
                }

                @Override
                public void onFailed() {
                    MLog.INSTANCE.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + BasicPopup.this.getAdSpace() + StringCrypto.decryptString(""));
                    Map<String, Object> map = new HashMap<>();
                    map.put(StringCrypto.decryptString(""), SystemClock.elapsedRealtime() - BasicPopup.this.materialRequestTime);
                    map.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    MediationWrapper.INSTANCE.getDataCollector().record(StringCrypto.decryptString(""), map);
                    BasicPopup.this.callFailNoNull$library_release(BasicPopup.this.getRequestCallback());
                }
            }));
        }

    }

    @Override
    public boolean isCacheMaterial() {
        return MediationManager.getInstance().hasCache(this.adSpace);
    }

    /**
     * The hub's onCheck and the interceptor's opportunity run before the showable check, so every
     * attempt counts as an opportunity even when refused. A refusal records its reason, fails the
     * show callback and returns false. Otherwise showMaterial decides the result.
     */
    @Override
    public boolean checkAndShowMaterial() {
        MLog.INSTANCE.d(TAG, StringCrypto.decryptString("") + this.adSpace + StringCrypto.decryptString(""));
        AdCallbackHub.getInstance().onCheck(this.adSpace, this.usageMap);
        this.interceptor.opportunity();
        String showable = this.isShowable();
        boolean shown;
        if (Intrinsics.areEqual(StringCrypto.decryptString(""), showable)) {
            AdCallbackHub.getInstance().onShowStart(this.adSpace, this.usageMap);
            shown = this.showMaterial(this.adSpace);
        } else {
            this.recordShownFailed(showable);
            this.callFailNoNull$library_release(this.mShowCallback);
            shown = false;
        }

        return shown;
    }

    /**
     * Works on a copy of usageMap so the added ad space and reason never leak into the shared map
     * used by later hub events.
     */
    protected final void recordShownFailed(@NonNull String reason) {
        Intrinsics.checkNotNullParameter(reason, StringCrypto.decryptString(""));
        Map<String, Object> map = new HashMap<>(this.usageMap);
        map.put(StringCrypto.decryptString(""), this.adSpace);
        map.put(StringCrypto.decryptString(""), reason);
        MediationWrapper.INSTANCE.getDataCollector().record(StringCrypto.decryptString(""), map);
    }

    @Override
    public boolean showMaterial(int space) {
        MLog.INSTANCE.d(TAG,StringCrypto.decryptString("") + space + StringCrypto.decryptString(""));
        // 获取弹窗物料
        final IPopupMaterial popupMaterial = MediationManager.getInstance().fetchPopupMaterial(space);
        if (popupMaterial == null || popupMaterial.isExpired()) {
            MLog.INSTANCE.d(TAG,StringCrypto.decryptString("") + space + StringCrypto.decryptString(""));
            // 记录拉不到弹窗物料
            recordShownFailed(StringCrypto.decryptString(""));

            // An expired material is released before giving up; a null one has nothing to release.
            if (popupMaterial != null) {
                popupMaterial.destroy();
            }

            callFailNoNull$library_release(mShowCallback);
            return false;
        }

        // Runs before listeners are attached, while onShowMaterial runs after the show callback;
        // both only validate their argument.
        onStartShowMaterial(popupMaterial);

        // 给弹窗物料设置回调接口
        popupMaterial.setOnMaterialClickListener(new OnMaterialClickListener() {

            @Override
            public void onMaterialClick() {
                // The hub is notified first even when no click listener is set; getClickListener
                // is read at click time, so a listener set after showing still receives the click.
                AdCallbackHub.getInstance().onClick(space, (Map<String, Object>)usageMap);

                if (getClickListener() != null) {
                    getClickListener().onMaterialClick();
                }
            }
        });
        popupMaterial.setOnMaterialCloseListener(new OnMaterialCloseListener() {

            @Override
            public void onMaterialClose() {
                // Like the click path, the hub hears about the close before any close listener,
                // which is looked up when the close happens.
                AdCallbackHub.getInstance().onClose(space, (Map<String, Object>)usageMap);

                if (getCloseListener() != null) {
                    getCloseListener().onMaterialClose();
                }

                mHandlerS.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }
        });

        // 展示弹窗物料
        popupMaterial.showAsPopup();
        AdCallbackHub.getInstance().onShown(space, (Map<String, Object>)usageMap);
        callSuccessNoNull$library_release(mShowCallback);
        onShowMaterial(popupMaterial);
        // 统计展示
        interceptor.impression();
        MLog.INSTANCE.d(TAG,StringCrypto.decryptString("") + space + StringCrypto.decryptString(""));

        return true;
    }

    /**
     * Returns a status string rather than a boolean; callers compare it with an expected value and
     * use any other value as the refusal reason.
     */
    @Override
    @NonNull
    public String isShowable() {
        return this.interceptor.canImpression();
    }

    /**
     * Merges into the shared map; an existing key is overwritten, and the entries ride along with
     * all later hub events and failure records.
     */
    public final void addCustomUsageMap(@NonNull HashMap<String, Object> map) {
        Intrinsics.checkNotNullParameter(map, StringCrypto.decryptString(""));
        this.usageMap.putAll(map);
    }

    public final void addInterceptor(@NonNull Interceptor interceptor) {
        Intrinsics.checkNotNullParameter(interceptor, StringCrypto.decryptString(""));
        this.interceptor.add(interceptor);
    }

    public final void removeInterceptor(@NonNull Interceptor interceptor) {
        Intrinsics.checkNotNullParameter(interceptor, StringCrypto.decryptString(""));
        this.interceptor.remove(interceptor);
    }

    public final void addInterceptors(@NonNull List<? extends Interceptor> list) {
        Intrinsics.checkNotNullParameter(list, StringCrypto.decryptString(""));
        this.interceptor.addAll(list);
    }

    /**
     * Lets every call site pass a possibly unset callback without its own null check; a null
     * callback makes this a no-op.
     */
    public final void callFailNoNull$library_release(@Nullable SimpleCallback callback) {
        if (callback != null) {
            callback.onFail();
        }

    }

    public final void callSuccessNoNull$library_release(@Nullable SimpleCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }

    }


    protected static final @NonNull Handler getHANDLER() {
        Companion companion = Companion;
        return mHandlerS;
    }

    protected final void onShowMaterial(@NonNull IPopupMaterial popupMaterial) {
        Intrinsics.checkNotNullParameter(popupMaterial, StringCrypto.decryptString(""));
    }

    protected final void onStartShowMaterial(@NonNull IPopupMaterial popupMaterial) {
        Intrinsics.checkNotNullParameter(popupMaterial, StringCrypto.decryptString(""));

    }

    /**
     * Gives Kotlin-style static access to the same main-looper handler held in mHandlerS.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        protected static void HANDLER$annotations() {
        }

        protected final @NonNull Handler getHANDLER() {
            return mHandlerS;
        }

    }
}
