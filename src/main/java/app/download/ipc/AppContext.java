package app.download.ipc;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;
import java.util.UUID;
import org.greenrobot.eventbus.EventBus;

/**
 * Holds the running Application for code that has no context of its own, with the app-wide
 * values kept beside it (the signed-in token, the usage tag, the locale) and the app's log.
 * The application class attaches itself with {@link #attach(Application)} in its onCreate.
 */
public final class AppContext {
    private static final String TAG = "AppContext";
    private static final String PREFS = "app_context";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_MARKET_URI = "last_market_uri";
    private static final String KEY_USAGE_TAG = "usage_tag";
    private static final String KEY_USER_ID = "user_id";

    private static Application application;
    private static final String sessionId = UUID.randomUUID().toString();
    private static final Dispatcher dispatcher = new Dispatcher();
    private static final Prefs appPrefs = new Prefs();
    private static final AppConfig3 config = new AppConfig3();
    private static final UsageRecorder usageRecorder = new UsageRecorder();
    private static final AppEvents appEvents = new AppEvents();
    private static final SyncService syncService = new SyncService();
    private static final AdManager adManager = new AdManager();

    private AppContext() {
    }

    public static void attach(Application app) {
        application = app;
    }

    public static Application getContext() {
        return application;
    }

    public static Application getInstance() {
        return application;
    }

    public static Context get() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    // ---- app-wide values

    public static boolean isDebug() {
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isTestMode() {
        return isDebug();
    }

    /** Whether the app runs with its features switched off; it never does. */
    public static boolean isDisabled() {
        return false;
    }

    /** Whether the user has accepted the privacy policy (the consent AppPrefs keeps). */
    public static boolean isPrivacyEnabled() {
        return AppPrefs.isPrivacyAccepted();
    }

    public static String getAppId() {
        return application == null ? "" : application.getPackageName();
    }

    /** The app key, secret and channel are not configured in this build. */
    public static String getAppKey() {
        return "";
    }

    public static String getAppSecret() {
        return "";
    }

    public static String getChannel() {
        return "";
    }

    public static String getChannelCode() {
        return getChannel();
    }

    public static String getRecommendChannel() {
        return getChannel();
    }

    public static String getUserId() {
        return getString(KEY_USER_ID, "");
    }

    public static String getToken() {
        return getString(KEY_TOKEN, "");
    }

    public static String getAppToken() {
        return getToken();
    }

    public static void setAuthToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getDeviceId() {
        if (application == null) {
            return "";
        }
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static String getTag() {
        return getString(KEY_USAGE_TAG, "");
    }

    public static void setUsageTag(String tag) {
        putString(KEY_USAGE_TAG, tag);
    }

    public static void setLastMarketUri(String uri) {
        putString(KEY_MARKET_URI, uri);
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static void saveString(String value) {
        putString(KEY_USAGE_TAG + "_saved", value);
    }

    private static String getString(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    private static SharedPreferences prefs() {
        return application == null ? null : application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The app's configuration. */
    public static AppConfig3 getConfig() {
        return config;
    }

    /** The app's core set-up: its config holds the listener of the usage service's checks. */
    public static final Core core = new Core();

    public static final class Core {
        private final CoreConfig coreConfig = new CoreConfig();

        public CoreConfig getConfig() {
            return coreConfig;
        }
    }

    public static final class CoreConfig {
        private Listener listener;

        /** No part of this app listens to the usage checks, so this answers null. */
        public Listener getListener() {
            return listener;
        }
    }

    private static final ServerSettings settings = new ServerSettings();

    /** The settings sent by the config server (none in this build: the sections answer their defaults). */
    public static ServerSettings getSettings() {
        return settings;
    }

    public static final class ServerSettings {
        private final Init init = new Init();

        public Init getInit() {
            return init;
        }
    }

    public static final class Init {
        /** Whether the statistics are flushed on each usage check ("init_switches" of the app config). */
        public boolean isSwitches() {
            return Boolean.parseBoolean(config.getString("init_switches", "false"));
        }
    }

    /** The app-wide values kept beside the context. */
    public static Prefs getPrefs() {
        return appPrefs;
    }

    public static final class Prefs {
        public void setUserId(String userId) {
            putString(KEY_USER_ID, userId);
        }

        public String getString(String key, String defaultValue) {
            return AppContext.getString(key, defaultValue);
        }

        public void remove(String key) {
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                prefs.edit().remove(key).apply();
            }
        }
    }

    // ---- locale

    /** The device's language and country, e.g. "en_US". */
    public static String getLocaleTag() {
        Locale locale = Locale.getDefault();
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage()
                : locale.getLanguage() + "_" + locale.getCountry();
    }

    public static String getAppLocale() {
        return getLocaleTag();
    }

    /** Switches the app's resources to the locale of a tag made by {@link #getLocaleTag()}. */
    @SuppressWarnings("deprecation")
    public static void applyLocale(String tag) {
        if (application == null || TextUtils.isEmpty(tag)) {
            return;
        }
        String[] parts = tag.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Resources resources = application.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // ---- log and events

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** Usage events stay in the app's log; no analytics service is reached. */
    public static void trackEvent(String event) {
        Log.i(TAG, "event " + event);
    }

    public static void logAction(String action) {
        trackEvent(action);
    }

    public static void record(String event) {
        trackEvent(event);
    }

    public static void showToast(String text) {
        if (application != null) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- usage events: they stay in the app's log; no analytics service is reached

    private static final ActivityPageTracker pageTracker = new ActivityPageTracker();

    public static ActivityPageTracker getPageTracker() {
        return pageTracker;
    }

    /** Told when a screen comes to the front or leaves it: the launch tracker's activity listener. */
    public static ActivityMonitor.ActivityMonitorListener getActivityWatcher() {
        return LaunchManager.getInstance().getTracker();
    }

    private static final AdTracker adTracker = new AdTracker();
    private static final VipManager vipManager = new VipManager();

    private static final MaterialController materialController = new MediationMaterialController();

    private static MaterialController.Callback actionCallback;

    /** Who hears the ad materials' actions; the stats receiver clears it. */
    public static void setActionCallback(MaterialController.Callback callback) {
        actionCallback = callback;
    }

    public static MaterialController getMaterialController() {
        return materialController;
    }

    public static AdTracker getAdTracker() {
        return adTracker;
    }

    public static VipManager getVipManager() {
        return vipManager;
    }

    /** Records what happened to each ad request (by ad id and request id) as usage events. */
    public static final class AdTracker {
        public void recordRequest(int adId, String requestId) {
            usageRecorder.record("ad_request", adId, requestId);
        }

        public void recordFailure(int adId, String requestId) {
            usageRecorder.record("ad_failure", adId, requestId);
        }

        public void recordShow(int adId, String requestId, Object extra) {
            usageRecorder.record("ad_show", adId, requestId, extra);
        }

        public void recordClick(int adId, String requestId, Object extra) {
            usageRecorder.record("ad_click", adId, requestId, extra);
        }

        public void recordClose(int adId, String requestId, Object extra) {
            usageRecorder.record("ad_close", adId, requestId, extra);
        }
    }

    /** The membership state, as the app's own flag holds it; no purchase flow sets it. */
    public static final class VipManager {
        public boolean isVip() {
            return AppPrefs.isVipFlag();
        }

        public String getVipLabel() {
            return isVip() ? "vip" : "free";
        }
    }

    public static UsageRecorder getUsageRecorder() {
        return usageRecorder;
    }

    public static UsageRecorder usage() {
        return usageRecorder;
    }

    public static UsageRecorder getTracker() {
        return usageRecorder;
    }

    private static final Features features = new Features();

    /** Switches of app features the server config can turn on. */
    public static Features getFeatures() {
        return features;
    }

    public static final class Features {
        private volatile boolean fastRetry;

        /** Whether a failed activation is retried at once instead of after the usual back-off. */
        public boolean isFastRetry() {
            return fastRetry;
        }

    }

    /** The device details attached to analytics events. */
    public static DeviceInfo getDeviceInfo() {
        return new DeviceInfo(getContext());
    }

    /** The components registered to be set up with the app (SDK modules and managers). */
    public static final ObserverRegistry observerRegistry = new ObserverRegistry();

    public static final class ObserverRegistry {
        private static final java.util.List<Object> observers = new java.util.concurrent.CopyOnWriteArrayList<>();

        /** Keeps the observer, once; an {@link SdkModule} is set up when it is registered. */
        public static void register(Object observer) {
            if (observer == null || observers.contains(observer)) {
                return;
            }
            observers.add(observer);
            if (observer instanceof SdkModule) {
                try {
                    ((SdkModule) observer).initialize();
                } catch (Throwable e) {
                    ErrorReporter2.report(e);
                }
            }
        }

        public static java.util.List<Object> getObservers() {
            return new java.util.ArrayList<>(observers);
        }
    }

    /** The A/B experiment settings. */
    public static EzalterSettings getEzAlter() {
        return EzalterSettings.getInstance();
    }

    /** The registered SDK module (the first one), or null when none is registered. */
    public static SdkModule getSdkModule() {
        for (Object observer : ObserverRegistry.getObservers()) {
            if (observer instanceof SdkModule) {
                return (SdkModule) observer;
            }
        }
        return null;
    }

    /** The feature modules registered at start (e.g. UmengModule). */
    public static final ModuleRegistry moduleRegistry = new ModuleRegistry();

    /** The recorder crash and statistics events are logged to. */
    public static UsageRecorder getStatistics() {
        return usageRecorder;
    }

    /**
     * Writes each usage event (its name and values) to the log and keeps it in the sampling store, whose
     * uploader posts the kept events to the sampling server.
     */
    public static final class UsageRecorder {
        private String page;

        public void init() {
        }

        public void record(Object... values) {
            log("record", values);
        }

        public void recordValue(Object... values) {
            log("value", values);
        }

        public void recordStat(Object... values) {
            log("stat", values);
        }

        public void report(Object... values) {
            log("report", values);
        }

        public void reportClick(Object... values) {
            log("click", values);
        }

        public void sync(Object... values) {
            log("sync", values);
        }

        public void markEvent(Object... values) {
            log("mark", values);
        }

        public void trackEvent(Object... values) {
            log("event", values);
        }

        public void logEvent(Object... values) {
            log("event", values);
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void resetPage() {
            this.page = null;
        }

        public void putInt(String key, int value) {
            log("put", key, value);
        }

        public void putString(String key, String value) {
            log("put", key, value);
        }

        public void flush() {
        }

        private void log(String kind, Object... values) {
            Log.i(TAG, kind + (page == null ? "" : " @" + page) + " " + java.util.Arrays.toString(values));
            java.util.Map<String, Object> event = new java.util.HashMap<>();
            event.put("kind", kind);
            event.put("page", page);
            event.put("values", new org.json.JSONArray(java.util.Arrays.asList(values)));
            SamplingManager.getInstance().report("usage", event);
        }
    }

    // ---- app events, sync and ads

    public static AppEvents getEventBus() {
        return appEvents;
    }

    /** App-level events: named ones go to the log, typed ones to the app's event bus. */
    public static final class AppEvents {
        public void publish(String name, Object data) {
            Log.i(TAG, "event " + name + " " + data);
        }

        public void post(Object type, Object key, Object event) {
            Log.i(TAG, "event " + type + " " + key);
            if (event != null) {
                EventBus.getDefault().post(event);
            }
        }
    }

    public static SyncService getSyncService() {
        return syncService;
    }

    /** Syncs the app's usage with the sampling server: the sync is recorded, which uploads every event kept. */
    public static final class SyncService {
        private long lastSync;

        public void sync() {
            lastSync = System.currentTimeMillis();
            usageRecorder.sync(lastSync);
        }
    }

    public static AdManager getAdManager() {
        return adManager;
    }

    /** Places ads in the views given through the material controller, and keeps the exit page's state. */
    public static final class AdManager {
        private static final long EXIT_WAIT_MILLIS = 3000L;

        private boolean showing;
        private com.eldedor.android.mediation.api.OnMaterialCloseListener onCloseListener;
        private Runnable callback;

        /** Shows the banner of a space in the view; the listener hears whether one came. */
        public void showAd(int adId, com.daltedex.business.func.carrack.BBaseMaterialViewCompat adView,
                           MaterialController.StripCallback listener) {
            materialController.showStrip(adId, adView, listener);
        }

        /** Binds a native ad of a space into the view with the given layout, once one comes. */
        public void bindAd(int placementId, com.daltedex.business.func.carrack.BBaseMaterialViewCompat adView,
                           com.eldedor.android.mediation.api.ICustomMaterialView layout) {
            materialController.bindCustomView(placementId, adView, layout);
        }

        /** How long the exit page stays before it closes by itself. */
        public long getWaitMillis() {
            return EXIT_WAIT_MILLIS;
        }

        /** The exit page's content: the fragment of the provider the main screen registered. */
        public android.support.v4.app.Fragment getFragment() {
            FragmentProvider provider = dispatcher.getFragmentProvider();
            return provider == null ? null : provider.createFragment();
        }

        public void onPageShown() {
            showing = true;
        }

        public boolean isShowing() {
            return showing;
        }

        public void setOnCloseListener(com.eldedor.android.mediation.api.OnMaterialCloseListener listener) {
            this.onCloseListener = listener;
        }

        public void setCallback(Runnable callback) {
            this.callback = callback;
        }

        public void release() {
            showing = false;
            onCloseListener = null;
            callback = null;
        }
    }

    /** The app's configuration under the name the resume page and the crash reporter use. */
    public static AppConfig3 getAppConfig() {
        return config;
    }

    // ---- the exit/resume page provider

    public static Dispatcher getDispatcher() {
        return dispatcher;
    }

    /** Keeps the fragment provider the main screen registers for the exit and resume pages. */
    public static final class Dispatcher {
        private FragmentProvider fragmentProvider;

        public void register(FragmentProvider provider) {
            this.fragmentProvider = provider;
        }

        public FragmentProvider getFragmentProvider() {
            return fragmentProvider;
        }
    }
}
