package app.download.ipc;

import android.view.View;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IMediationManager;
import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.ISwitchListener;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.api.StripSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The mediation manager before the SDK is set up: spaces, switches, clickable views and
 * material requests are kept in MediationSdk and replayed by MediationSdk.setMediation; nothing
 * is cached yet, so every fetch answers none.
 */
public class DefaultMediationManager implements IMediationManager {

    private static void addSource(int type, int space, int count, Map<String, Object> params) {
        MediationSdk.sourceConfigs.add(new SourceConfig(type, space, count, params));
    }

    @Override
    public void createEmbeddedSource(int space, int count) {
        addSource(1, space, count, null);
    }

    @Override
    public void createEmbeddedSource(int space, int count, Map<String, Object> params) {
        addSource(1, space, count, params);
    }

    @Override
    public void createPopupSource(int space) {
        addSource(2, space, 1, null);
    }

    @Override
    public void createPopupSource(int space, Map<String, Object> params) {
        addSource(2, space, 1, params);
    }

    @Override
    public void createPopupSource(int space, StripSize size) {
        addSource(2, space, 1, null);
    }

    @Override
    public void createStripSource(int space) {
        addSource(3, space, 1, null);
    }

    @Override
    public void createIncentiveSource(int space) {
        addSource(4, space, 1, null);
    }

    @Override
    public void createSplashSource(int space) {
        addSource(6, space, 1, null);
    }

    @Override
    public void setInternalSpace(int space, boolean internal) {
        for (SourceConfig config : MediationSdk.sourceConfigs) {
            if (config.space == space) {
                config.internal = internal;
            }
        }
    }

    @Override
    public boolean isInternalSpace(int space) {
        for (SourceConfig config : MediationSdk.sourceConfigs) {
            if (config.space == space) {
                return config.internal;
            }
        }
        return false;
    }

    @Override
    public boolean isFunctionEnabled(int space, boolean defaultValue) {
        return defaultValue;
    }

    @Override
    public boolean forbidFunctionForMemory() {
        return false;
    }

    @Override
    public void startAutoCache(int space) {
        MediationSdk.startAutoCache(space);
    }

    @Override
    public void setClickableView(int space, List<View> views, boolean clickable) {
        MediationSdk.clickableViews.add(new ClickableConfig(space, null, views, clickable));
    }

    @Override
    public void setClickableView(int space, String tag, List<View> views, boolean clickable) {
        MediationSdk.clickableViews.add(new ClickableConfig(space, tag, views, clickable));
    }

    @Override
    public void registerSwitchListener(int space, ISwitchListener listener) {
        MediationSdk.switchListeners.put(space, listener);
    }

    @Override
    public void updateSwitches() {
    }

    @Override
    public void requestMaterial(int space, LoadMaterialCallBack callBack) {
        requestMaterial(space, callBack, null);
    }

    @Override
    public void requestMaterial(int space, LoadMaterialCallBack callBack, Long timeout) {
        MediationSdk.materialCallbacks.put(space, callBack);
        MediationSdk.materialTimeouts.put(space, timeout);
    }

    @Override
    public boolean hasCache(int space) {
        return false;
    }

    @Override
    public IPopupMaterial fetchPopupMaterial(int space) {
        return null;
    }

    @Override
    public List<IEmbeddedMaterial> fetchEmbeddedMaterial(int space, int count) {
        return new ArrayList<>();
    }

    @Override
    public void setBackupMediationConfig(int space, String config) {
    }

    @Override
    public void setBackupFunctionConfig(int space, String config) {
    }

    @Override
    public void setPopUpTemplate(int space, String template) {
        MediationSdk.popupTemplates.put(space, template);
    }
}
