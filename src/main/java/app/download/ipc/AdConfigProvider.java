package app.download.ipc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.MediationInitializer;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * The app's ad positions: each ad type id of the screens (1 calendar, 2 home head, 9 flower,
 * 15 "me" banner, 17 loading dialog, ...) maps to a mediation space; the mapping, each space's format and
 * its networks' placements are the app's settings file res/raw/ad_spaces.json, read by setUp. A type
 * without a space, or with ads off, loads nothing: callers get "failed" and go on.
 */
public final class AdConfigProvider {
    public static final AdConfigProvider instance = new AdConfigProvider();
    public static final AdConfigProvider callback = instance;

    private final Map<Integer, Integer> placements = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean enabled;
    private volatile int clicks;

    private AdConfigProvider() {
    }

    /** Told how a load of an ad type went. */
    public interface AdLoadListener {
        void onAdLoaded();

        void onAdFailed();

        void onAdShown();

        void onAdClosed();
    }

    /** Gets the material of an ad type; the static calls are the ad types' entry points. */
    public interface AdLoadCallback {
        void onLoadFailed(Integer adId);

        void onMaterialLoaded(IEmbeddedMaterial material, Integer adId);

        static int getAdPlacement(int type) {
            return instance.placementOf(type);
        }

        static int getAdSlot(int type) {
            return instance.placementOf(type);
        }

        static void notifyAdClicked() {
            instance.clicks++;
        }

        static void load(int type, AdLoadCallback callback) {
            instance.loadMaterial(type, callback);
        }

        static void request(int type, boolean preload) {
            instance.request(type, preload, null);
        }

        static void request(int type, boolean preload, AdLoadListener listener) {
            instance.request(type, preload, listener);
        }

        static void loadAd(int type, boolean preload) {
            instance.request(type, preload, null);
        }

        static void loadAd(int type, boolean preload, AdLoadListener listener, boolean refresh) {
            instance.request(type, preload || refresh, listener);
        }
    }

    /** Turns ads on (enabled) or off for this run. */
    public void init(int flags, boolean enabled) {
        this.enabled = enabled;
    }

    public void release() {
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private synchronized void setPlacement(int type, int space) {
        placements.put(type, space);
    }

    /**
     * Reads the ad settings: sets up each network with the settings' network config, creates each ad
     * type's space in its format with its networks' placements, and maps the type to the space.
     */
    public void setUp(Context context, IPlatform... networks) {
        try (InputStream in = context.getResources().openRawResource(R.raw.ad_spaces)) {
            JSONObject settings = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (IPlatform network : networks) {
                MediationInitializer.addPlatform(network, settings.getJSONObject("networks"));
            }
            JSONObject types = settings.getJSONObject("types");
            MediationManager manager = MediationManager.getInstance();
            for (Iterator<String> it = types.keys(); it.hasNext(); ) {
                String type = it.next();
                JSONObject entry = types.getJSONObject(type);
                int space = entry.getInt("space");
                switch (entry.getString("format")) {
                    case "popup":
                        manager.createPopupSource(space);
                        break;
                    case "strip":
                        manager.createStripSource(space);
                        break;
                    case "splash":
                        manager.createSplashSource(space);
                        break;
                    default:
                        manager.createEmbeddedSource(space, 1);
                        break;
                }
                manager.setBackupMediationConfig(space, entry.getJSONObject("placements").toString());
                setPlacement(Integer.parseInt(type), space);
            }
        } catch (IOException | JSONException e) {
            ErrorReporter2.report(e);
        }
    }

    public synchronized int placementOf(int type) {
        Integer space = placements.get(type);
        return space == null ? 0 : space;
    }

    /** Preloads the material of an ad type. */
    public void load(int type, boolean preload) {
        request(type, preload, null);
    }

    void request(final int type, boolean preload, final AdLoadListener listener) {
        int space = placementOf(type);
        if (!enabled || space <= 0) {
            if (listener != null) {
                handler.post(listener::onAdFailed);
            }
            return;
        }
        MediationManager.getInstance().requestMaterial(space, new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onFailed() {
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
    }

    void loadMaterial(final int type, final AdLoadCallback callback) {
        final int space = placementOf(type);
        if (!enabled || space <= 0) {
            handler.post(() -> callback.onLoadFailed(type));
            return;
        }
        MediationManager.getInstance().requestMaterial(space, new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
                List<IEmbeddedMaterial> materials = MediationManager.getInstance().fetchEmbeddedMaterial(space, 1);
                if (materials.isEmpty()) {
                    callback.onLoadFailed(type);
                } else {
                    callback.onMaterialLoaded(materials.get(0), type);
                }
            }

            @Override
            public void onFailed() {
                callback.onLoadFailed(type);
            }
        });
    }
}
