/*
 * Static entry point that holds the process-wide mediation state. init sets up preferences, a
 * main-thread handler, a config wrapper, the event reporter and its listeners, then starts the
 * uptime monitor, installs a Mediation through setMediation and reports start-up stats. Until
 * setMediation runs, mediation and mediationManager are placeholder defaults. Settings kept in the
 * static lists and maps, such as sources, auto-cache spaces, clickable views, switch listeners and
 * material requests, are replayed onto the new manager by setMediation. The personalization choice
 * is saved in Preferences and applied whenever a mediation is installed.
 */
package app.download.ipc;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.eldedor.android.mediation.api.IMediation;
import com.eldedor.android.mediation.api.IMediationManager;
import com.eldedor.android.mediation.api.ISwitchListener;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.impl.MediationInitializer;
import com.eldedor.android.mediation.sdk.Mediation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MediationSdk {
    public static final int PERSONALIZED_OFF = 0;
    public static final int PERSONALIZED_ON = 1;

    /**
     * Preferences file name, used by init and by the lazy creation in savePersonalized and
     * loadPersonalized.
     */
    private static final String prefsName = StringCrypto.decryptString("");
    /**
     * Marks ints that hold PERSONALIZED_OFF, PERSONALIZED_ON or PERSONALIZED_UNSET (-1).
     */
    public @interface PersonalizedFlag {}

    /**
     * Makes startMonitor run once per process, even if init is called again.
     */
    private static boolean monitorStarted;

    public static EventReporter reporter;

    private static Handler mainHandler;

    public static Preferences preferences;
    public static PlacementListener eventSink;
    private static Context appContext;
    public static long initTime;
    public static long appStartTime;

    private static SdkConfig config;

    /**
     * A set, so each space is kept once; setMediation starts auto-cache for every space here on
     * the new manager.
     */
    private static HashSet<Integer> autoCacheSpaces = new HashSet<>();
    static void startAutoCache(int space) {
        autoCacheSpaces.add(space);
        // While the placeholder manager is installed the space is only recorded for setMediation;
        // otherwise it is forwarded now and still recorded for any later setMediation.
        if (!(mediationManager instanceof DefaultMediationManager)) {
            mediationManager.startAutoCache(space);
        }
    }
    /**
     * Only removes the space from the replay set; the current manager is not called.
     */
    static void stopAutoCache(int space) {
        autoCacheSpaces.remove(space);
    }

    /**
     * Captures wall-clock start time, which EventReporter adds to every event it sends.
     */
    public static void onAppCreate(Application app) {
        try {
            appStartTime = System.currentTimeMillis();
        } catch (Throwable e) {}
    }

    public static void onBackground() {}

    private static final String tagName = StringCrypto.decryptString("");

    /**
     * Returns a new list on each call; init passes it to JobListener.
     */
    public static ArrayList<String> getDefaultKeys() {
        ArrayList<String> keys = new ArrayList<>();
        keys.add(tagName);
        keys.add(StringCrypto.decryptString(""));
        return keys;
    }

    /**
     * Order matters: appContext must be set before setMediation, which returns early without it,
     * and reporter and config must exist before setMediation and reportInitStats use them.
     */
    public static void init(Context context, SdkConfig config) {
        initTime = System.currentTimeMillis();
        // Keeps the application context rather than the caller's context, so a short-lived context
        // is not held in a static field.
        appContext = context.getApplicationContext();
        processName = ProcessUtil.getProcessName(context);
        preferences = new Preferences(prefsName);
        mainHandler = new Handler(context.getMainLooper());
        // Placeholder sink; it is replaced by the StatsSink below.
        eventSink = new DefaultEventSink();

        EventListener listener = new EventListener();
        // The static config is the wrapper, while the reporter, interceptor and switch reporter
        // get the raw config; the wrapper and the reporter share one EventListener.
        MediationSdk.config = new ConfigWrapper(config);
        ((ConfigWrapper)MediationSdk.config).setListener(listener);
        config.attachContext(appContext);

        reporter = new EventReporter(config);
        reporter.setListener(listener);
        ReportInterceptor interceptor = new ReportInterceptor(config, reporter);
        MediationAnalytics.init(appContext, interceptor);
        SwitchReporter switchReporter = new SwitchReporter(config, reporter);
        AdCallbackHub.getInstance().addListener(switchReporter);
        eventSink = new StatsSink();
        ((StatsSink)eventSink).setConfig(new StatsSinkConfig(config));

        // Runs before the mediation is installed so the previous run's stored timings are reported
        // before initTimings resets them.
        startMonitor();

        setMediation(new Mediation());

        JobListener.getInstance().setKeys(getDefaultKeys());

        // The stored flag makes this check run only on an init where the flag is not yet saved; it
        // runs on its own thread, off the caller's thread.
        if (!preferences.getBoolean(StringCrypto.decryptString(""), false)) {
            preferences.putBoolean(StringCrypto.decryptString(""), true);
            new Thread() {
                @Override
                public void run() {
                    EnvironmentChecker.isEmulator(context);
                }
            }.start();
        }

        // Called after setMediation so the flags are read from the installed manager, not the
        // placeholder.
        reportInitStats();
    }

    /**
     * Sends the function flags of the three fixed internal spaces, the memory flag and whether a
     * config exists as strings; the personalization value is added as returned.
     */
    private static void reportInitStats() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""),
                String.valueOf(mediationManager.isFunctionEnabled(SPACE_PRIMARY, false)));
        params.put(StringCrypto.decryptString(""),
                String.valueOf(mediationManager.isFunctionEnabled(3241, false)));
        params.put(StringCrypto.decryptString(""),
                String.valueOf(mediationManager.isFunctionEnabled(3221, false)));
        params.put(StringCrypto.decryptString(""), String.valueOf(mediationManager.forbidFunctionForMemory()));
        params.put(StringCrypto.decryptString(""), mediation.allowPersonalizedMaterial());
        params.put(StringCrypto.decryptString(""), String.valueOf(config != null));

        reporter.dispatch(StringCrypto.decryptString(""), params);
    }

    public static void onEvent(Map<String, Object> event) { }

    /**
     * One of the three internal spaces, with 3221 and 3241, that setMediation creates as single
     * embedded sources.
     */
    static final int SPACE_PRIMARY = 3263;

    /**
     * Replay queues read by setMediation; materialTimeouts is looked up with the same keys as
     * materialCallbacks.
     */
    static ArrayList<SourceConfig> sourceConfigs = new ArrayList<>();
    static ArrayList<ClickableConfig> clickableViews = new ArrayList<>();
    static HashMap<Integer, ISwitchListener> switchListeners = new HashMap<>();
    static HashMap<Integer, LoadMaterialCallBack> materialCallbacks = new HashMap<>();
    static HashMap<Integer, Long> materialTimeouts = new HashMap<>();
    static HashMap<Integer, String> popupTemplates = new HashMap<>();

    /**
     * Placeholders until setMediation installs a real mediation and its manager.
     */
    public static IMediation mediation = new DefaultMediation();
    public static IMediationManager mediationManager = new DefaultMediationManager();

    /**
     * Taken at class load; every stored timing and the monitor's sleep schedule are measured from
     * this value.
     */
    public static long launchTime = SystemClock.elapsedRealtime();

    public static int processId = android.os.Process.myPid();

    public static String processName;

    /**
     * Installs the mediation and replays all queued state onto its manager in a fixed order:
     * personalization, sources, fixed internal spaces, auto-cache, clickable views, switch
     * listeners, switch update, material requests, backup configs, then popup templates.
     */
    public static void setMediation(IMediation value) {
        if (appContext == null) {
            return;
        }

        MediationInitializer.initialize(value, appContext, MediationSdk.appContext, new MediationListener(config, reporter), new MediationCallbacks(config));

        mediation = value;
        mediationManager = value.getMediationManager();
        mediation.setDebugMode(config.isDebugMode());

        // A pending choice wins and is saved through setPersonalized; otherwise a saved value is
        // applied, for example a stored 0 gives allowPersonalizedMaterial(false), and -1 leaves
        // the mediation's default.
        if (pendingPersonalized != -1) {
            setPersonalized(pendingPersonalized == PERSONALIZED_ON);
        } else {
            @PersonalizedFlag int personalized = loadPersonalized();
            if (personalized != -1) {
                mediation.allowPersonalizedMaterial(personalized == PERSONALIZED_ON);
            }
        }

        for (SourceConfig config: sourceConfigs) {
            // Type 1 is embedded, 2 popup, 3 strip, 4 incentive and 6 splash; any other type
            // creates no source but still reaches setInternalSpace below.
            switch (config.type) {
                case 1:
                    if (config.params != null) {
                        mediationManager.createEmbeddedSource(config.space, config.count, config.params);
                    } else {
                        mediationManager.createEmbeddedSource(config.space, config.count);
                    }
                    break;
                case 2:
                    if (config.params != null) {
                        mediationManager.createPopupSource(config.space, config.params);
                    } else {
                        mediationManager.createPopupSource(config.space);
                    }
                    break;
                case 3:
                    mediationManager.createStripSource(config.space);
                    break;
                case 4:
                    mediationManager.createIncentiveSource(config.space);
                    break;
                case 6:
                    mediationManager.createSplashSource(config.space);
                    break;
            }
            mediationManager.setInternalSpace(config.space, config.internal);
        }

        // The three fixed spaces are created after the queued sources and are always marked
        // internal.
        mediationManager.createEmbeddedSource(3221, 1);
        mediationManager.setInternalSpace(3221, true);

        mediationManager.createEmbeddedSource(3241, 1);
        mediationManager.setInternalSpace(3241, true);

        mediationManager.createEmbeddedSource(SPACE_PRIMARY, 1);
        mediationManager.setInternalSpace(SPACE_PRIMARY, true);

        for (int autoCacheSpace : autoCacheSpaces) {
            mediation.getMediationManager().startAutoCache(autoCacheSpace);
        }

        for (ClickableConfig clickableConfig: clickableViews) {
            if (!TextUtils.isEmpty(clickableConfig.tag)) {
                mediation.getMediationManager().setClickableView(clickableConfig.space, clickableConfig.tag, clickableConfig.views, clickableConfig.clickable);
            } else {
                mediation.getMediationManager().setClickableView(clickableConfig.space, clickableConfig.views, clickableConfig.clickable);
            }
        }

        for (Map.Entry<Integer, ISwitchListener> entry: switchListeners.entrySet()) {
            mediation.getMediationManager().registerSwitchListener(entry.getKey(), entry.getValue());
        }

        // Runs after the switch listeners are registered, so they are in place for this update.
        mediation.getMediationManager().updateSwitches();

        for (Map.Entry<Integer, LoadMaterialCallBack> entry: materialCallbacks.entrySet()) {
            mediation.getMediationManager().requestMaterial(entry.getKey(), entry.getValue(), materialTimeouts.get(entry.getKey()));
        }

        // Backup configs come from the SDK config; a null or empty map is skipped.
        HashMap<Integer, String> mediationBackups = config.getBackupMediationConfigs();
        if (mediationBackups != null && !mediationBackups.isEmpty()) {
            for (Map.Entry<Integer, String> entry: mediationBackups.entrySet()) {
                mediation.getMediationManager().setBackupMediationConfig(entry.getKey(), entry.getValue());
            }
        }

        HashMap<Integer, String> featureBackups = config.getBackupFunctionConfigs();
        if (featureBackups != null && !featureBackups.isEmpty()) {
            for (Map.Entry<Integer, String> entry: featureBackups.entrySet()) {
                mediation.getMediationManager().setBackupFunctionConfig(entry.getKey(), entry.getValue());
            }
        }

        for (Map.Entry<Integer, String> entry: popupTemplates.entrySet()) {
            mediation.getMediationManager().setPopUpTemplate(entry.getKey(), entry.getValue());
        }
    }

    public static Context getAppContext() { return appContext; }

    public static SdkConfig getConfig() {
        return config;
    }

    /**
     * Like the other status checks below, this always returns false.
     */
    public static boolean isPaused() {
        return false;
    }

    public static boolean isRunning() {
        return false;
    }

    public static boolean isLoaded() {
        return false;
    }

    public static boolean isDebug(boolean value) {
        return false;
    }

    public static boolean isClosed() {
        return false;
    }

    /**
     * Builds a preference key from a name and the process name, so each process keeps its own
     * timings.
     */
    private static String formatKey(String k, String p) {
        return String.format(StringCrypto.decryptString(""), k, p);
    }

    /**
     * Reports the timings stored by the previous run of this process; nothing is sent when the
     * first stored value is 0, for example when nothing was ever written.
     */
    private static void reportLoadStats(String processName) {
        if (preferences.getLong(formatKey(StringCrypto.decryptString(""), processName)) == 0L) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), preferences.getLong(formatKey(StringCrypto.decryptString(""), processName)));
        params.put(StringCrypto.decryptString(""), preferences.getLong(formatKey(StringCrypto.decryptString(""), processName)));
        params.put(StringCrypto.decryptString(""), preferences.getLong(formatKey(StringCrypto.decryptString(""), processName)));
        params.put(StringCrypto.decryptString(""), preferences.getLong(formatKey(StringCrypto.decryptString(""), processName)));

        reporter.dispatch(StringCrypto.decryptString(""), params);
    }

    /**
     * Stores launchTime under the first key and resets the other three to 0 for this run.
     */
    private static void initTimings(String processName) {
        preferences.putLong(formatKey(StringCrypto.decryptString(""), processName), launchTime);
        preferences.putLong(formatKey(StringCrypto.decryptString(""), processName), 0L);
        preferences.putLong(formatKey(StringCrypto.decryptString(""), processName), 0L);
        preferences.putLong(formatKey(StringCrypto.decryptString(""), processName), 0L);
    }

    public static void onResume() {

    }

    public static void onRefresh() { }

    /**
     * Stores the milliseconds since launchTime under a key built from the method name, for example
     * 2500 when called 2.5 s after class load.
     */
    public static void reportElapsed(String method) {
        method = String.format(StringCrypto.decryptString(""), method);
        preferences.putLong(formatKey(method, processName), SystemClock.elapsedRealtime() - launchTime);
    }

    /**
     * Reports old timings, resets them and starts a background thread that loops for the life of
     * the process.
     */
    private static void startMonitor() {
        if (monitorStarted) {
            return;
        }
        monitorStarted = true;
        reportLoadStats(processName);
        initTimings(processName);
        // Records uptime periodically; a gap of over three minutes between checks is added up as a stall.
        new Thread(new Runnable() {
            @Override
            public void run() {
                long checkTime = SystemClock.elapsedRealtime();
                while (true) {
                    long time = SystemClock.elapsedRealtime();
                    // Rewritten on each pass, so the stored uptime stays at most one sleep
                    // interval out of date.
                    preferences.putLong(formatKey(StringCrypto.decryptString(""), processName), time - launchTime);
                    // Example: checks 200000 ms apart add 200000 to the stall total and 1 to the
                    // stall count.
                    if (time - checkTime > 180 * 1000) {
                        preferences.addLong(formatKey(StringCrypto.decryptString(""), processName), time - checkTime);
                        preferences.addLong(formatKey(StringCrypto.decryptString(""), processName), 1L);
                    }
                    checkTime = time;
                    try {
                        // Polls every 100 ms for the first 10 s, every 1 s up to 60 s, every 5 s
                        // up to 5 min, then once a minute.
                        if (time - launchTime < 10 * 1000) {
                            Thread.sleep(100);
                        } else if (time - launchTime < 60 * 1000) {
                            Thread.sleep(1000);
                        } else if (time - launchTime < 5 * 60 * 1000) {
                            Thread.sleep(5000);
                        } else {
                            Thread.sleep(60 * 1000);
                        }
                    } catch (InterruptedException e) {
                        // The interruption is reported and the loop carries on, so the thread
                        // never ends.
                        ErrorReporter2.report(e);
                    }
                }
            }
        }).start();
    }

    public static void onToggle(boolean enabled) {
    }

    public static void onMessage(String action) { }

    /**
     * Space state is held by the SpaceManager singleton; this and the next four methods only
     * delegate to it.
     */
    public static void enableSpace(Integer pid) {
        SpaceManager.getInstance().enable(pid);
    }

    public static void disableSpace(Integer pid) {
        SpaceManager.getInstance().disable(pid);
    }

    public static void clearSpace(Integer pid) {
        SpaceManager.getInstance().clear(pid);
    }

    public static boolean isEnabled(Integer pid) {
        return SpaceManager.getInstance().isEnabled(pid.intValue());
    }

    public static boolean isEnabledOrDefault(Integer pid, boolean defaultVal) {
        return SpaceManager.getInstance().isEnabledOrDefault(pid.intValue(), defaultVal);
    }
    /**
     * -1 means no pending choice; setMediation applies any other value.
     */
    static int pendingPersonalized = -1;

    /**
     * Saves the choice and then applies it to the current mediation, which is the placeholder
     * until setMediation has run.
     */
    public static void setPersonalized(boolean personalized) {
        if (personalized) {
            savePersonalized(PERSONALIZED_ON);
        } else {
            savePersonalized(PERSONALIZED_OFF);
        }
        if (mediation != null) {
            mediation.allowPersonalizedMaterial(personalized);
        }
    }

    /**
     * Creates Preferences if needed so this works before init.
     */
    private static void savePersonalized(@PersonalizedFlag int personalized) {
        if (preferences == null) {
            preferences = new Preferences(prefsName);
        }
        preferences.putInt(StringCrypto.decryptString(""), personalized);
    }

    @PersonalizedFlag
    private static int loadPersonalized() {
        if (preferences == null) {
            preferences = new Preferences(prefsName);
        }
        // -1 (PERSONALIZED_UNSET) when nothing has been stored.
        return preferences.getInt(StringCrypto.decryptString(""), -1);
    }

    /**
     * Needs preferences to exist, which init, savePersonalized or loadPersonalized arrange.
     */
    public static String getStoredId() {
        return preferences.getString(StringCrypto.decryptString(""));
    }

    /**
     * This and the remaining lifecycle hooks are empty.
     */
    public static void onInputShow(EditorInfo info) {

    }

    public static void onInputHide(EditorInfo info) {

    }

    public static final int PERSONALIZED_UNSET = -1;

    public static void onWarn(String warn) {

    }

    public static void onNotify(String notify) {

    }

    public static void onDestroy() {

    }


}
