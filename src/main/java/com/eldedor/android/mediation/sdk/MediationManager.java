package com.eldedor.android.mediation.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IMaterialSettings;
import com.eldedor.android.mediation.api.IMediationManager;
import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.ISplashListener;
import com.eldedor.android.mediation.api.IStripMaterial;
import com.eldedor.android.mediation.api.ISwitchListener;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.api.StripSize;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.impl.MediationInitializer;
import com.eldedor.android.mediation.impl.SplashLoadImpl;
import com.eldedor.android.mediation.impl.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The spaces (ad positions) of the host and their materials. A space gets its network
 * placements from its mediation config (JSON object: platform name to placement id); a request
 * tries them in turn and answers onFinished once one fills, onFailed when none does. A space
 * without placements answers onFailed at once (no fill), so the caller goes on.
 */
public final class MediationManager implements IMediationManager {
    public static final int TYPE_EMBEDDED = 1;
    public static final int TYPE_POPUP = 2;
    public static final int TYPE_STRIP = 3;
    public static final int TYPE_INCENTIVE = 4;
    public static final int TYPE_SPLASH = 6;

    /** Longest wait for a material request when the caller gives no time-out. */
    public static final long DEFAULT_TIMEOUT = 8000L;

    public static volatile boolean sInitialized;
    public static boolean sDebugMode;
    public static Context sHostContext;
    public static IDataCollect sDataCollect;
    public static IMaterialSettings sSettings;
    public static Utility sUtility;

    private static final MediationManager INSTANCE = new MediationManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Space> spaces = new HashMap<>();
    private final Map<Integer, String> backupFunctionConfigs = new HashMap<>();
    private final Map<Integer, String> popupTemplates = new HashMap<>();

    private MediationManager() {
    }

    public static MediationManager getInstance() {
        return INSTANCE;
    }

    static final class Space {
        final int id;
        int type;
        int count = 1;
        boolean internal;
        boolean switchOn = true;
        boolean autoCache;
        StripSize stripSize;
        Map<String, Object> params;
        String mediationConfig;
        ISwitchListener switchListener;
        final LinkedList<MaterialImpl> cache = new LinkedList<>();

        Space(int id) {
            this.id = id;
        }
    }

    private synchronized Space space(int id) {
        Space s = spaces.get(id);
        if (s == null) {
            s = new Space(id);
            spaces.put(id, s);
        }
        return s;
    }

    private void create(int id, int type, int count, Map<String, Object> params) {
        Space s = space(id);
        s.type = type;
        s.count = Math.max(1, count);
        s.params = params;
    }

    @Override
    public void createEmbeddedSource(int space, int count) {
        create(space, TYPE_EMBEDDED, count, null);
    }

    @Override
    public void createEmbeddedSource(int space, int count, Map<String, Object> params) {
        create(space, TYPE_EMBEDDED, count, params);
    }

    @Override
    public void createPopupSource(int space) {
        create(space, TYPE_POPUP, 1, null);
    }

    @Override
    public void createPopupSource(int space, Map<String, Object> params) {
        create(space, TYPE_POPUP, 1, params);
    }

    @Override
    public void createPopupSource(int space, StripSize size) {
        create(space, TYPE_POPUP, 1, null);
        space(space).stripSize = size;
    }

    @Override
    public void createStripSource(int space) {
        create(space, TYPE_STRIP, 1, null);
    }

    @Override
    public void createIncentiveSource(int space) {
        create(space, TYPE_INCENTIVE, 1, null);
    }

    @Override
    public void createSplashSource(int space) {
        create(space, TYPE_SPLASH, 1, null);
    }

    @Override
    public void setInternalSpace(int space, boolean internal) {
        space(space).internal = internal;
    }

    @Override
    public boolean isInternalSpace(int space) {
        Space s;
        synchronized (this) {
            s = spaces.get(space);
        }
        return s != null && s.internal;
    }

    /** A function (space) is on when its switch is on; an unknown space answers the default. */
    @Override
    public boolean isFunctionEnabled(int space, boolean defaultValue) {
        Space s;
        synchronized (this) {
            s = spaces.get(space);
        }
        return s == null ? defaultValue : s.switchOn;
    }

    /** Functions are held back when the device runs low on memory. */
    @Override
    public boolean forbidFunctionForMemory() {
        Runtime rt = Runtime.getRuntime();
        long free = rt.maxMemory() - (rt.totalMemory() - rt.freeMemory());
        return free < 8L * 1024 * 1024;
    }

    @Override
    public void startAutoCache(int space) {
        space(space).autoCache = true;
        requestMaterial(space, null);
    }

    @Override
    public void setClickableView(int space, List<View> views, boolean clickable) {
        setClickableView(space, null, views, clickable);
    }

    @Override
    public void setClickableView(int space, String tag, List<View> views, boolean clickable) {
        if (views == null) {
            return;
        }
        for (View v : views) {
            if (v != null && (TextUtils.isEmpty(tag) || tag.equals(v.getTag()))) {
                v.setClickable(clickable);
            }
        }
    }

    @Override
    public void registerSwitchListener(int space, ISwitchListener listener) {
        space(space).switchListener = listener;
    }

    /** Tells each space's listener its current switch state. */
    @Override
    public void updateSwitches() {
        List<Space> all;
        synchronized (this) {
            all = new ArrayList<>(spaces.values());
        }
        for (Space s : all) {
            if (s.switchOn) {
                onSwitchOn(s.id);
            } else {
                onSwitchOff(s.id);
            }
        }
    }

    public void onSwitchOn(int space) {
        Space s = space(space);
        s.switchOn = true;
        if (s.switchListener != null) {
            s.switchListener.onSwitchOn(space);
        }
    }

    public void onSwitchOff(int space) {
        Space s = space(space);
        s.switchOn = false;
        if (s.switchListener != null) {
            s.switchListener.onSwitchOff(space);
        }
    }

    @Override
    public void setBackupMediationConfig(int space, String config) {
        space(space).mediationConfig = config;
    }

    @Override
    public void setBackupFunctionConfig(int space, String config) {
        synchronized (this) {
            backupFunctionConfigs.put(space, config);
        }
    }

    public String getBackupFunctionConfig(int space) {
        synchronized (this) {
            return backupFunctionConfigs.get(space);
        }
    }

    @Override
    public void setPopUpTemplate(int space, String template) {
        synchronized (this) {
            popupTemplates.put(space, template);
        }
    }

    @Override
    public boolean hasCache(int space) {
        Space s = space(space);
        synchronized (s.cache) {
            Iterator<MaterialImpl> it = s.cache.iterator();
            while (it.hasNext()) {
                MaterialImpl m = it.next();
                if (m.isExpired()) {
                    it.remove();
                    m.destroy();
                }
            }
            return !s.cache.isEmpty();
        }
    }

    @Override
    public void requestMaterial(int space, LoadMaterialCallBack callBack) {
        requestMaterial(space, callBack, null);
    }

    /**
     * Answers once: onFinished when a material is cached, onFailed when no placement fills or
     * the time-out (DEFAULT_TIMEOUT when null) passes first.
     */
    @Override
    public void requestMaterial(final int space, final LoadMaterialCallBack callBack, Long timeout) {
        final Space s = space(space);
        if (hasCache(space)) {
            deliver(callBack, true);
            return;
        }
        final List<LoadImpl> loaders = createLoaders(s);
        if (loaders.isEmpty() || !s.switchOn || sHostContext == null) {
            deliver(callBack, false);
            return;
        }
        final OnceCallBack once = new OnceCallBack(callBack);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deliver(once, false);
            }
        }, timeout != null && timeout > 0 ? timeout : DEFAULT_TIMEOUT);
        loadNext(s, loaders, 0, once);
    }

    /** Passes on only the first answer. */
    static final class OnceCallBack implements LoadMaterialCallBack {
        private final LoadMaterialCallBack target;
        private boolean answered;

        OnceCallBack(LoadMaterialCallBack target) {
            this.target = target;
        }

        @Override
        public void onFinished() {
            if (!answered) {
                answered = true;
                if (target != null) {
                    target.onFinished();
                }
            }
        }

        @Override
        public void onFailed() {
            if (!answered) {
                answered = true;
                if (target != null) {
                    target.onFailed();
                }
            }
        }
    }

    private void loadNext(final Space s, final List<LoadImpl> loaders, final int index, final LoadMaterialCallBack callBack) {
        if (index >= loaders.size()) {
            deliver(callBack, false);
            return;
        }
        loaders.get(index).load(sHostContext, s.count, new LoadImpl.Callback() {
            @Override
            public void onSucceed(LoadImpl loader, List<MaterialImpl> materials) {
                synchronized (s.cache) {
                    s.cache.addAll(materials);
                }
                deliver(callBack, true);
            }

            @Override
            public void onFailed(LoadImpl loader, int code, String reason) {
                loadNext(s, loaders, index + 1, callBack);
            }
        });
    }

    private void deliver(final LoadMaterialCallBack callBack, final boolean ok) {
        if (callBack == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callBack.onFinished();
                } else {
                    callBack.onFailed();
                }
            }
        });
    }

    /**
     * Loaders of a space: for each platform set up, each loader kind of the space's format whose
     * platform has a placement in the space's mediation config.
     */
    private List<LoadImpl> createLoaders(Space s) {
        List<LoadImpl> loaders = new ArrayList<>();
        if (TextUtils.isEmpty(s.mediationConfig)) {
            return loaders;
        }
        JSONObject config;
        try {
            config = new JSONObject(s.mediationConfig);
        } catch (JSONException e) {
            return loaders;
        }
        for (IPlatform platform : MediationInitializer.getPlatforms()) {
            String placement = config.optString(platform.getName(), null);
            if (TextUtils.isEmpty(placement)) {
                continue;
            }
            List<IMaterialLoaderType> types = typesOf(platform, s.type);
            if (types == null) {
                continue;
            }
            for (IMaterialLoaderType type : types) {
                LoadImpl loader = type.createLoader(s.id, placement);
                if (loader != null) {
                    loaders.add(loader);
                }
            }
        }
        return loaders;
    }

    private static List<IMaterialLoaderType> typesOf(IPlatform platform, int type) {
        switch (type) {
            case TYPE_EMBEDDED:
                return platform.getEmbeddedType();
            case TYPE_POPUP:
                return platform.getPopupType();
            case TYPE_STRIP:
                return platform.getStripType();
            case TYPE_INCENTIVE:
                return platform.getIncentiveType();
            case TYPE_SPLASH:
                return platform.getSplashType();
            default:
                return null;
        }
    }

    private MaterialImpl take(int space) {
        Space s = space(space);
        synchronized (s.cache) {
            return s.cache.isEmpty() ? null : s.cache.removeFirst();
        }
    }

    @Override
    public IPopupMaterial fetchPopupMaterial(int space) {
        MaterialImpl m = take(space);
        return m instanceof IPopupMaterial ? (IPopupMaterial) m : null;
    }

    public IStripMaterial fetchStripMaterial(int space) {
        MaterialImpl m = take(space);
        return m instanceof IStripMaterial ? (IStripMaterial) m : null;
    }

    @Override
    public List<IEmbeddedMaterial> fetchEmbeddedMaterial(int space, int count) {
        List<IEmbeddedMaterial> list = new ArrayList<>();
        while (list.size() < count) {
            MaterialImpl m = take(space);
            if (m == null) {
                break;
            }
            if (m instanceof IEmbeddedMaterial) {
                list.add((IEmbeddedMaterial) m);
            }
        }
        return list;
    }

    /** Longest wait for a splash to appear before the launcher goes on. */
    public static final long SPLASH_TIMEOUT = 5000L;

    /**
     * Shows a splash of the space into container. Each splash placement is tried in turn; when
     * none fills, or none appears within SPLASH_TIMEOUT, listener.onSkipOrFinish() is called
     * (once), so the launcher goes on.
     */
    public void showSplash(int space, Activity activity, ViewGroup container, ISplashListener listener) {
        Space s = space(space);
        s.type = TYPE_SPLASH;
        final SplashOnce once = new SplashOnce(listener);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!once.presented) {
                    once.onSkipOrFinish();
                }
            }
        }, SPLASH_TIMEOUT);
        List<LoadImpl> loaders = s.switchOn ? createLoaders(s) : new ArrayList<LoadImpl>();
        showSplashNext(loaders, 0, activity, container, once);
    }

    /** Passes splash events on; the end (onSkipOrFinish) only once. */
    static final class SplashOnce implements ISplashListener {
        private final ISplashListener target;
        boolean presented;
        boolean finished;

        SplashOnce(ISplashListener target) {
            this.target = target;
        }

        @Override
        public void onPresent() {
            if (finished) {
                return;
            }
            presented = true;
            if (target != null) {
                target.onPresent();
            }
        }

        @Override
        public void onClick() {
            if (target != null && !finished) {
                target.onClick();
            }
        }

        @Override
        public void onSkipOrFinish() {
            if (finished) {
                return;
            }
            finished = true;
            if (target != null) {
                target.onSkipOrFinish();
            }
        }
    }

    private void showSplashNext(final List<LoadImpl> loaders, final int index, final Activity activity,
                                final ViewGroup container, final SplashOnce listener) {
        if (listener.finished) {
            return;
        }
        if (index >= loaders.size() || activity.isFinishing()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSkipOrFinish();
                }
            });
            return;
        }
        LoadImpl loader = loaders.get(index);
        if (!(loader instanceof SplashLoadImpl)) {
            showSplashNext(loaders, index + 1, activity, container, listener);
            return;
        }
        final SplashLoadImpl splash = (SplashLoadImpl) loader;
        splash.setSplashListener(listener);
        splash.setCallback(new LoadImpl.Callback() {
            @Override
            public void onSucceed(LoadImpl l, List<MaterialImpl> materials) {
            }

            @Override
            public void onFailed(LoadImpl l, int code, String reason) {
                showSplashNext(loaders, index + 1, activity, container, listener);
            }
        });
        try {
            splash.requestAndShow(activity, container);
        } catch (RuntimeException e) {
            splash.onLoadFailed(LoadImpl.ERROR_NO_FILL, String.valueOf(e.getMessage()));
        }
    }
}
