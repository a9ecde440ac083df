package com.eldedor.android.mediation.api;

import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * The spaces (ad positions) and their material caches.
 */
public interface IMediationManager {
    void createEmbeddedSource(int space, int count);

    void createEmbeddedSource(int space, int count, Map<String, Object> params);

    void createPopupSource(int space);

    void createPopupSource(int space, Map<String, Object> params);

    void createPopupSource(int space, StripSize size);

    void createStripSource(int space);

    void createIncentiveSource(int space);

    void createSplashSource(int space);

    void setInternalSpace(int space, boolean internal);

    boolean isInternalSpace(int space);

    boolean isFunctionEnabled(int space, boolean defaultValue);

    boolean forbidFunctionForMemory();

    void startAutoCache(int space);

    void setClickableView(int space, List<View> views, boolean clickable);

    void setClickableView(int space, String tag, List<View> views, boolean clickable);

    void registerSwitchListener(int space, ISwitchListener listener);

    void updateSwitches();

    void requestMaterial(int space, LoadMaterialCallBack callBack);

    void requestMaterial(int space, LoadMaterialCallBack callBack, Long timeout);

    boolean hasCache(int space);

    IPopupMaterial fetchPopupMaterial(int space);

    List<IEmbeddedMaterial> fetchEmbeddedMaterial(int space, int count);

    void setBackupMediationConfig(int space, String config);

    void setBackupFunctionConfig(int space, String config);

    void setPopUpTemplate(int space, String template);
}
