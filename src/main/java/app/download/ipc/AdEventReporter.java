/*
 * Registers one reporter with AppContext's observer registry. It forwards analytics calls to
 * AnalyticsManager2 and ad-lifecycle reports to AdCallbackHub and AdEventLogger. It also drives
 * periodic activation checks: logReset and activateFromPage each throttle themselves with a stored
 * timestamp and an in-progress flag, wait for a confirmed token, then run ActivationExecutor with
 * the shared activationInfo. The IdentifierCallback outcomes clear the flags, record the time on
 * start, and on failure re-check the token unless a request is already running. All state is
 * static.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class AdEventReporter implements EventLogger3 {
    private static volatile AdEventReporter instance;
    private static final Object INSTANCE_LOCK = new Object();

    /**
     * Set once EventTracker3.init succeeds, so logStart does not run init a second time.
     */
    private static boolean initialized;
    /**
     * True while a check started by logReset is pending; every outcome of activationCallback
     * clears it.
     */
    private static boolean checkInProgress;
    /**
     * The same kind of flag for checks started by activateFromPage.
     */
    private static boolean pageCheckInProgress;

    public static final String LAST_CHECK_KEY = StringCrypto.decryptString("");
    /**
     * Minimum gap of five minutes between two checks of the same kind.
     */
    public static final long CHECK_INTERVAL_MS = 5 * 60 * 1000L;
    public static final String PAGE_CHECK_KEY = StringCrypto.decryptString("");

    /**
     * Outcome handler for checks started by logReset; onStart also stores the current time in
     * PreferenceStore3.
     */
    private static IdentifierCallback activationCallback = new IdentifierCallback() {
        @Override
        public void onStart() {
            AppContext.saveString(StringCrypto.decryptString(""));
            checkInProgress = false;
            PreferenceStore3.getInstance().putLong(StringCrypto.decryptString(""), System.currentTimeMillis());
        }

        @Override
        public void onIdentifier(String identifier) {
            checkInProgress = false;
        }

        // Re-checks the token only when ActivationManager is not already requesting, so that
        // checkToken does not start a second activation request.
        @Override
        public void onFailure() {
            checkInProgress = false;
            if (!ActivationManager.getInstance(AppContext.getContext()).isRequesting()) {
                ActivationChecker.checkToken(AppContext.getContext());
            }
        }
    };

    /**
     * Describes this app to ActivationExecutor; server URL, channel code, extra info and device
     * identity are left null.
     */
    private static AppInfoBase activationInfo = new AppInfoBase() {
        @Override
        public String getChannel() {
            return ServerHost.getHost();
        }

        @Override
        public String getAppSecret() {
            return AppContext.getAppSecret();
        }

        @Override
        public String getServerUrl() {
            return null;
        }

        @Override
        public String channelCode() {
            return null;
        }

        @Override
        public String getUserId() {
            return AppContext.getUserId();
        }

        @Override
        public Context getContext() {
            return AppContext.getContext();
        }

        @Override
        public String getAppKey() {
            return AppContext.getAppKey();
        }

        @Override
        public String extraInfo() {
            return null;
        }

        // Prefers the device key from ActivationManager and falls back to the base class value
        // when that key is null.
        @Override
        public String installId() {
            String id = ActivationManager.getInstance(AppContext.getContext()).getDeviceKey();
            if (id == null) {
                return super.installId();
            }
            return id;
        }

        @Override
        public String deviceIdentity() {
            return null;
        }
    };
    /**
     * Starts the check once ActivationManager reports a token, for the case where logReset found
     * no valid token yet.
     */
    private static ActivationManager.TokenListener tokenCallback = new ActivationManager.TokenListener() {
        @Override
        public void onToken(String token) {
            ActivationExecutor.execute(activationInfo, activationCallback);
        }
    };

    private AdEventReporter() {}

    /**
     * Creates the instance under a double-checked lock, then registers it on every call, including
     * repeated ones.
     */
    public static void install() {
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    instance = new AdEventReporter();
                }
            }
        }
        AppContext.observerRegistry.register(instance);
    }

    @Override
    public void logStart() {
        if (initialized) return;
        // An IllegalArgumentException from init is swallowed and leaves initialized false, so a
        // later logStart tries again. On success, pending events are flushed at once.
        try {
            ActivationRetryTask task = new ActivationRetryTask(AppContext.getContext());
            EventTracker3.init(task);
            initialized = true;
            logFlush();
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void logEvent(String eventId) {
        // The one-argument form records a string event with a fixed value.
        AnalyticsManager2.getInstance().recordString(eventId, StringCrypto.decryptString(""));
    }

    /**
     * Each (eventId, value) overload maps to the matching typed record call of AnalyticsManager2.
     */
    @Override
    public void logEvent(String eventId, boolean value) {
        AnalyticsManager2.getInstance().recordBoolean(eventId, value);
    }

    @Override
    public void logEvent(String eventId, Map map) {
        AnalyticsManager2.getInstance().recordMap(eventId, map);
    }

    @Override
    public void logEvent(String eventId, int value) {
        AnalyticsManager2.getInstance().recordInt(eventId, value);
    }

    @Override
    public void logEvent(String eventId, long value) {
        AnalyticsManager2.getInstance().recordLong(eventId, value);
    }

    @Override
    public void logEvent(String eventId, float value) {
        AnalyticsManager2.getInstance().recordFloat(eventId, value);
    }

    @Override
    public void logEvent(String eventId, double value) {
        AnalyticsManager2.getInstance().recordDouble(eventId, value);
    }

    @Override
    public void logEvent(String eventId, String value) {
        AnalyticsManager2.getInstance().recordString(eventId, value);
    }

    /**
     * All overloads that take a key go to recordEvent, chosen by value type.
     */
    @Override
    public void logEvent(String eventId, String key, boolean value) {
        AnalyticsManager2.getInstance().recordEvent(eventId, key, value);
    }

    @Override
    public void logEvent(String eventId, String key, Map map) {
        AnalyticsManager2.getInstance().recordEvent(eventId, key, map);
    }

    @Override
    public void logEvent(String eventId, String key, int value) {
        AnalyticsManager2.getInstance().recordEvent(eventId, key, value);
    }

    @Override
    public void logEvent(String eventId, String key, long value) {
        AnalyticsManager2.getInstance().recordEvent(eventId, key, value);
    }

    @Override
    public void logEvent(String eventId, String key, float value) {
        AnalyticsManager2.getInstance().recordEvent(eventId, key, value);
    }

    @Override
    public void logEvent(String eventId, String key, double value) {
        AnalyticsManager2.getInstance().recordEvent(eventId, key, value);
    }

    @Override
    public void logEvent(String eventId, String key, String value) {
        AnalyticsManager2.getInstance().recordEvent(eventId, key, value);
    }

    /**
     * Timed variants use the log family of AnalyticsManager2 rather than the record family.
     */
    @Override
    public void logTimedEvent(String eventId, boolean value) {
        AnalyticsManager2.getInstance().logBoolean(eventId, value);
    }

    @Override
    public void logTimedEvent(String eventId, Map map) {
        AnalyticsManager2.getInstance().logMap(eventId, map);
    }

    @Override
    public void logTimedEvent(String eventId, int value) {
        AnalyticsManager2.getInstance().logInt(eventId, value);
    }

    @Override
    public void logTimedEvent(String eventId, long value) {
        AnalyticsManager2.getInstance().logLong(eventId, value);
    }

    @Override
    public void logTimedEvent(String eventId, float value) {
        AnalyticsManager2.getInstance().logFloat(eventId, value);
    }

    @Override
    public void logTimedEvent(String eventId, double value) {
        AnalyticsManager2.getInstance().logDouble(eventId, value);
    }

    @Override
    public void logTimedEvent(String eventId, String value) {
        AnalyticsManager2.getInstance().logString(eventId, value);
    }

    @Override
    public void logEventMap(String eventId, Map paramMap) {
        // Goes to recordLocalMap, unlike logEvent with a map, which uses recordMap.
        AnalyticsManager2.getInstance().recordLocalMap(eventId, paramMap);
    }

    @Override
    public void reportAdShouldShow(int type) {
        // Passes a fresh HashMap so the two added entries never land in a caller's map.
        reportAdShouldShow(type, new HashMap());
    }

    /**
     * When a hub callback is set, two entries are put into extra, which changes a map supplied by
     * the caller. Unlike the overloads that take a name, this one writes no AdEventLogger entry.
     */
    @Override
    public void reportAdShouldShow(int type, Map extra) {
        if (AdCallbackHub.callback != null) {
            extra.put(StringCrypto.decryptString(""), 705);
            extra.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            AdCallbackHub.getCallback().notifyShouldShow(type, extra);
        }
    }

    /**
     * The hub is notified only when a callback is set, but the AdEventLogger record is written in
     * either case.
     */
    @Override
    public void reportAdShouldShow(int type, Map extra, @Nullable String name) {
        if (AdCallbackHub.callback != null) {
            extra.put(StringCrypto.decryptString(""), 705);
            extra.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            AdCallbackHub.getCallback().notifyShouldShowWithRef(type, extra);
        }
        AdEventLogger.log(EventType2.AdCategory.AD_SHOULD_SHOW, String.valueOf(type), null, name);
    }

    @Override
    public void reportAdShouldShow(int type, @Nullable String name) {
        reportAdShouldShow(type, new HashMap(), name);
    }

    @Override
    public void reportAdShouldShow2(int type, @Nullable String name) {
        reportAdShouldShow2(type, new HashMap(), name);
    }

    /**
     * Same as reportAdShouldShow with a name, but notifies the hub through notifyShouldShow2.
     */
    @Override
    public void reportAdShouldShow2(int type, Map extra, @Nullable String name) {
        if (AdCallbackHub.callback != null) {
            extra.put(StringCrypto.decryptString(""), 705);
            extra.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            AdCallbackHub.getCallback().notifyShouldShow2(type, extra);
        }
        AdEventLogger.log(EventType2.AdCategory.AD_SHOULD_SHOW, String.valueOf(type), null, name);
    }

    @Override
    public void reportAdShown(int type, @Nullable String name, @Nullable String position) {
        reportAdShown(type, new HashMap(), name, position);
    }

    /**
     * Shown, click and close reports pass position to AdEventLogger, while should-show and
     * load-fail reports pass null there.
     */
    @Override
    public void reportAdShown(int type, Map extra, @Nullable String name, @Nullable String position) {
        if (AdCallbackHub.callback != null) {
            extra.put(StringCrypto.decryptString(""), 705);
            extra.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            AdCallbackHub.getCallback().notifyShown(type, extra);
        }
        AdEventLogger.log(EventType2.AdCategory.AD_SHOWN, String.valueOf(type), position, name);
    }

    @Override
    public void reportAdShown2(int type, @Nullable String name, @Nullable String position) {
        reportAdShown2(type, new HashMap(), name, position);
    }

    /**
     * Differs from reportAdShown only in calling notifyShown2.
     */
    @Override
    public void reportAdShown2(int type, Map extra, @Nullable String name, @Nullable String position) {
        if (AdCallbackHub.callback != null) {
            extra.put(StringCrypto.decryptString(""), 705);
            extra.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            AdCallbackHub.getCallback().notifyShown2(type, extra);
        }
        AdEventLogger.log(EventType2.AdCategory.AD_SHOWN, String.valueOf(type), position, name);
    }

    @Override
    public void reportAdLoadFail(int type, @Nullable String name) {
        reportAdLoadFail(type, new HashMap(), name);
    }

    @Override
    public void reportAdLoadFail(int type, Map extra, @Nullable String name) {
        if (AdCallbackHub.callback != null) {
            extra.put(StringCrypto.decryptString(""), 705);
            extra.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            AdCallbackHub.getCallback().notifyLoadFail(type, extra);
        }
        AdEventLogger.log(EventType2.AdCategory.AD_LOAD_FAIL, String.valueOf(type), null, name);
    }

    @Override
    public void reportAdClick(int type, @Nullable String name, @Nullable String position) {
        reportAdClick(type, new HashMap(), name, position);
    }

    @Override
    public void reportAdClick(int type, Map extra, @Nullable String name, @Nullable String position) {
        if (AdCallbackHub.callback != null) {
            extra.put(StringCrypto.decryptString(""), 705);
            extra.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            AdCallbackHub.getCallback().notifyClick(type, extra);
        }
        AdEventLogger.log(EventType2.AdCategory.AD_CLICK, String.valueOf(type), position, name);
    }

    @Override
    public void reportAdClose(int type, @Nullable String name, @Nullable String position) {
        reportAdClose(type, new HashMap(), name, position);
    }

    @Override
    public void reportAdClose(int type, Map extra, @Nullable String name, @Nullable String position) {
        if (AdCallbackHub.callback != null) {
            extra.put(StringCrypto.decryptString(""), 705);
            extra.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            AdCallbackHub.getCallback().notifyClose(type, extra);
        }
        AdEventLogger.log(EventType2.AdCategory.AD_CLOSE, String.valueOf(type), position, name);
    }

    @Override
    public void logFlush() {
        AnalyticsManager2.getInstance().flush();
    }

    @Override
    public void logReset() {
        // A call made while a check is pending clears the flag and returns, so only a later call
        // can start a new check.
        if (checkInProgress) {
            checkInProgress = false;
            return;
        }

        long last = PreferenceStore3.getInstance().getLong(LAST_CHECK_KEY, 0);
        // The absolute difference is used. A check three minutes ago returns early, and so does a
        // stored time three minutes ahead of the clock.
        if (Math.abs(System.currentTimeMillis() - last) < CHECK_INTERVAL_MS) {
            return;
        }

        checkInProgress = true;
        ActivationManager manager = ActivationManager.getInstance(AppContext.getContext());
        // The listener is attached before checkToken so that an activation requested by checkToken
        // reaches it. If the token is already valid, the listener is removed and the check runs
        // directly.
        manager.addListener(tokenCallback);
        if (ActivationChecker.checkToken(AppContext.getContext())) {
            manager.removeListener(tokenCallback);
            ActivationExecutor.execute(activationInfo, activationCallback);
        }
    }

    @Override
    public void logStop() {
    }

    /**
     * Uses the same throttling as logReset with its own flag and key, but waits through
     * ActivationChecker.addCallback. The check may therefore run at once or after a later token.
     */
    @Override
    public void activateFromPage(final String detail) {
        if (pageCheckInProgress) {
            pageCheckInProgress = false;
            return;
        }

        long last = PreferenceStore3.getInstance().getLong(PAGE_CHECK_KEY, 0);
        if (Math.abs(System.currentTimeMillis() - last) < CHECK_INTERVAL_MS) {
            return;
        }

        pageCheckInProgress = true;
        ActivationChecker.ActivationCallback callback = new ActivationChecker.ActivationCallback() {
            @Override
            public void onActivated() {
                // Only pages classified as EventGroup.activity lead to a check.
                String eventClass = EventGroup.getPageType(detail, EventGroup.activity);
                if (EventGroup.activity.name().equals(eventClass)) {
                    IdentifierCallback checkCallback = new IdentifierCallback() {
                        @Override
                        public void onStart() {
                            pageCheckInProgress = false;
                            PreferenceStore3.getInstance().putLong(StringCrypto.decryptString(""), System.currentTimeMillis());
                        }

                        @Override
                        public void onIdentifier(String identifier) {
                            pageCheckInProgress = false;
                        }

                        @Override
                        public void onFailure() {
                            pageCheckInProgress = false;
                            if (!ActivationManager.getInstance(AppContext.getContext()).isRequesting()) {
                                ActivationChecker.checkToken(AppContext.getContext());
                            }
                        }
                    };
                    // Uses executeWithCallback, whereas logReset uses execute.
                    ActivationExecutor.executeWithCallback(activationInfo, checkCallback);
                }
            }
        };
        ActivationChecker.addCallback(callback);
    }
}
