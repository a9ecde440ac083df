/*
 * Sends app metrics to a local event tracker and, when enabled, to a remote tracker, through one
 * singleton created on first use. Each typed record, log and event method turns its value into a
 * string with String.valueOf and passes it to one of four private dispatch methods. Each dispatch
 * method adds device fields with addDeviceInfo, passes the map to EventTracker3.trackEvent and
 * then writes a log line. Two static flags gate only the recordString, recordMap and
 * recordLocalMap paths: localEnabled (default true) controls local dispatch and remoteEnabled
 * (default false) controls RemoteTracker. The log methods and recordEvent ignore both flags, and
 * recordEvent catches any exception and passes it to ErrorReporter2.
 */
package app.download.ipc;

import android.os.Build;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AnalyticsManager2 {

    /**
     * Set on the first getInstance call; building it runs init, so AppContext must already hold
     * its config and context by then.
     */
    private static AnalyticsManager2 instance;
    /**
     * Category that dispatchMap and dispatchValue pass to EventTracker3; it is fixed once in init,
     * while recordEvent uses the caller's category instead.
     */
    private String usageType;
    /**
     * Static, so it applies to the single instance and can be changed before that instance exists.
     */
    private static boolean localEnabled = true;
    private static boolean remoteEnabled;

    private AnalyticsManager2() {
        init();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance and run init only once.
     */
    public static synchronized AnalyticsManager2 getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager2();
        }
        return instance;
    }

    private void init() {
        // The configured usage type is used when present; when it is null, the value comes from a
        // string replacement on the package name.
        usageType = AppContext.getConfig().getUsage().getUsage_type();
        if (usageType == null) {
            usageType = AppContext.getContext().getPackageName().replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        // The usage tag set on AppContext is a fixed prefix followed by the resolved usage type.
        AppContext.setUsageTag(StringCrypto.decryptString("") + usageType);
        // Because init runs only from the private constructor, EventTracker3 is initialised here
        // once per process, with a task built from the application context.
        EventTracker3.init(new ActivationRetryTask(AppContext.getContext().getApplicationContext()));
    }

    public static void setLocalEnabled(boolean enabled) {
        localEnabled = enabled;
    }

    public static boolean isLocalEnabled() {
        return localEnabled;
    }

    public static void setRemoteEnabled(boolean enabled) {
        remoteEnabled = enabled;
    }

    public static boolean isRemoteEnabled() {
        return remoteEnabled;
    }

    public void recordBoolean(String k, boolean v) {
        recordString(k, String.valueOf(v));
    }

    public void recordInt(String k, int v) {
        recordString(k, String.valueOf(v));
    }

    public void recordLong(String k, long v) {
        recordString(k, String.valueOf(v));
    }

    public void recordFloat(String k, float v) {
        recordString(k, String.valueOf(v));
    }

    public void recordDouble(String k, double v) {
        recordString(k, String.valueOf(v));
    }

    /**
     * The two sinks are independent: with both flags true the pair reaches both the local tracker
     * and RemoteTracker, and with both false nothing is recorded.
     */
    public void recordString(String k, String v) {
        if (localEnabled) {
            dispatchValue(k, v);
        }
        if (remoteEnabled) {
            RemoteTracker.instance.track(k, v);
        }
    }

    /**
     * The caller's map is used as is; the local path adds the device fields to it first, so when
     * both flags are on, RemoteTracker receives the already enriched map.
     */
    public void recordMap(String eventId, Map eventValues) {
        if (localEnabled) {
            dispatchMap(eventId, eventValues);
        }
        if (remoteEnabled) {
            RemoteTracker.instance.track(eventId, eventValues);
        }
    }


    public void recordEvent(String category, String eventId, boolean value) {
        recordEvent(category, eventId, String.valueOf(value));
    }

    public void recordEvent(String category, String eventId, int value) {
        recordEvent(category, eventId, String.valueOf(value));
    }

    public void recordEvent(String category, String eventId, long value) {
        recordEvent(category, eventId, String.valueOf(value));
    }

    public void recordEvent(String category, String eventId, float value) {
        recordEvent(category, eventId, String.valueOf(value));
    }

    public void recordEvent(String category, String eventId, double value) {
        recordEvent(category, eventId, String.valueOf(value));
    }

    /**
     * Unlike recordString, this ignores both flags and uses the caller's category rather than
     * usageType; failures in enrichment or tracking are reported, not thrown.
     */
    public void recordEvent(String category, String eventId, String value) {
        try {
            dispatchKeyValue(category, eventId, value);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

    }

    /**
     * The caller's map is changed in place; a null or read-only map fails inside dispatchEvent,
     * and that failure is caught and reported.
     */
    public void recordEvent(String category, String eventId, Map values) {
        try {
            dispatchEvent(category, eventId, values);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }


    public void logInt(String k, int v) {
        logString(k, String.valueOf(v));
    }

    public void logLong(String k, long v) {
        logString(k, String.valueOf(v));
    }

    public void logFloat(String k, float v) {
        logString(k, String.valueOf(v));
    }

    public void logDouble(String k, double v) {
        logString(k, String.valueOf(v));
    }

    public void logBoolean(String k, boolean v) {
        logString(k, String.valueOf(v));
    }

    /**
     * Always dispatches locally, even when localEnabled is false, and lets exceptions reach the
     * caller.
     */
    public void logString(String k, String v) {
        dispatchValue(k, v);
    }

    public void logMap(String eventId, Map eventValues) {
        dispatchMap(eventId, eventValues);
    }


    /**
     * Local-only form of recordMap, with no remote tracking.
     */
    public void recordLocalMap(String tag, @NonNull Map eventValues) {
        if (localEnabled) {
            dispatchMap(tag, eventValues);
        }
    }

    /**
     * Enrichment comes before tracking and logging, so both the tracked event and the log line
     * include the added fields.
     */
    private void dispatchMap(String eventId, Map eventValues) {
        addDeviceInfo(eventValues);
        EventTracker3.trackEvent(usageType, eventId, eventValues);
        AppContext.log(StringCrypto.decryptString(""), StringCrypto.decryptString("")+ eventId + " " + eventValues);
    }


    /**
     * The parameter k is the value, not a key; it goes into a new map under one fixed key, so no
     * caller map is changed.
     */
    private void dispatchKeyValue(String category, String eventId, String k) {
        Map som = new HashMap();
        som.put(StringCrypto.decryptString(""), k);
        addDeviceInfo(som);
        EventTracker3.trackEvent(category, eventId, som);
        AppContext.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + category + " " + eventId + " " + som);
    }

    private void dispatchEvent(String category, String eventId, Map values) {
        addDeviceInfo(values);
        EventTracker3.trackEvent(category, eventId, values);
        AppContext.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + category + " " + eventId + " " + values);
    }

    /**
     * Same as dispatchKeyValue but uses usageType as the category.
     */
    private void dispatchValue(String eventId, String k) {
        Map eventValues = new HashMap();
        eventValues.put(StringCrypto.decryptString(""), k);
        addDeviceInfo(eventValues);
        EventTracker3.trackEvent(usageType, eventId, eventValues);
        AppContext.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + eventId + " " + eventValues);
    }

    // Adds app, device and session details to every tracked event.
    private void addDeviceInfo(Map eventValues) {
        eventValues.put(StringCrypto.decryptString(""), AppContext.getAppKey());
        eventValues.put(StringCrypto.decryptString(""), AppContext.getDeviceInfo().getDeviceId());

        eventValues.put(StringCrypto.decryptString(""), AppContext.getDeviceInfo().getSystemVersion());
        eventValues.put(StringCrypto.decryptString(""), "" + SystemUtils.getVersionCode(AppContext.getContext()));

        // The value is one of two encoded strings, chosen by AppContext.isDebug.
        eventValues.put(StringCrypto.decryptString(""), StringCrypto.decryptString(AppContext.isDebug() ? "" : ""));
        eventValues.put(StringCrypto.decryptString(""), AppContext.getConfig().getPkg());

        eventValues.put(StringCrypto.decryptString(""), "" + Build.VERSION.SDK_INT);

        // A new random UUID for every event, so two otherwise identical events still differ in
        // this field.
        eventValues.put(StringCrypto.decryptString(""), UUID.randomUUID().toString());

        try {
            // Sequence and session fields are added only when the map lacks the checked key, so
            // the sequence counter does not advance for such maps. Any exception from
            // LaunchManager is swallowed, and the event is sent without the fields that were not
            // yet added.
            if (!eventValues.containsKey(StringCrypto.decryptString(""))) {
                eventValues.put(StringCrypto.decryptString(""), String.valueOf(LaunchManager.getInstance().nextSequence()));
                eventValues.put(StringCrypto.decryptString(""), String.valueOf(LaunchManager.getInstance().getSessionKey()));

            }
        } catch (Exception e) {
        }

    }

    /**
     * Only switches uploading on in EventTracker3; it does not wait for any upload to finish.
     */
    public void flush() {
        EventTracker3.setUploadEnabled(true);
    }
}
