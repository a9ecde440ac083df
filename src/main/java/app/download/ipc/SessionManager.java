package app.download.ipc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONObject;

public class SessionManager {

    public static void setEventListener(EventListener listener) {
        Config3.setEventListener(listener);
    }

    public interface EventListener {

        public void onBundleEvent(String label, Bundle bundle);

        public void onTrack(Context context, String appVersion, String key, String value, long limit, long interval, final JSONObject log);


    }


    public static interface StateListener {
        public void onEvent(String name, String values, String etype);

        public void onStateChanged(boolean isActive, boolean isChanged);

        public void onDebugChanged(boolean mIsMccDebugMode);
    }

    private SessionManager() {
        Config3.setActivityMode(fromActivity);
        DeviceInfoCollector.setSessionTracker(tracker);
        tracker.start();
    }

    private static boolean fromActivity = false;

    public static void setActivityMode(boolean use) {
        fromActivity = use;
    }


    private static boolean initialized = false;
    private static android.content.Context appContext;
    private static SessionManager instance;
    private final DeviceIdentity tracker = new DeviceIdentity(appContext);

    public static void init(Context context) throws IllegalArgumentException {

        if (context == null) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }


        initialized = true;

        if (context instanceof Activity) {
            fromActivity = true;
        }

        appContext = context.getApplicationContext();

        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }

        if (Logger.isDebugEnabled()) {
            Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + instance.toString() + StringCrypto.decryptString("") + android.os.Process.myPid());
        }
    }

    public static void flushPending() {
        if (instance != null) {
            instance.tracker.flushPending();
        }
    }

    public static void endSession() {
        if (instance != null) {
            instance.tracker.recordActivity();
        }
    }

    public static void startSession() {
        if (instance != null) {
            instance.tracker.stop();
        }
    }

    public static void setStateListener(StateListener listener) {
        DeviceIdentity.addListener(listener);
    }


    public static void initTracker() {
        DeviceIdentity.waitForInit(appContext);
    }


    public static String getSessionName() {
        return instance == null ? null : instance.tracker.getAndroidId();
    }

    public static String getSessionToken() {
        return instance == null ? null : instance.tracker.getUuid();
    }

    public static String getSessionKey() {

        return instance == null ? null : instance.tracker.getStoredId();
    }

    public static void flushEvents() {
        if (instance == null) {
            return;
        }
        instance.tracker.triggerReport();
        if (Logger.isDebugEnabled())
            Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    public static void stopSession() {

        if (instance != null) {
            instance.tracker.recordActivity();
        }
    }

    public static String getSessionGroup() {
        return instance == null ? null : instance.tracker.getHardwareId();
    }

    public static void fillParams(Map<String, String> params) {


        if (params == null || instance == null)
            return;

        String did = getSessionName();
        if (did != null) {
            params.put(StringCrypto.decryptString(""), did);
        }

        String uid = getSessionToken();
        if (uid != null) {
            params.put(StringCrypto.decryptString(""), uid);
        }

        String remoteId = getCurrentSessionId();
        if (remoteId != null) {
            params.put(StringCrypto.decryptString(""), remoteId);
        }

        String sKey = getSessionKey();
        if (sKey != null) {
            params.put(StringCrypto.decryptString(""), sKey);
        }
    }

    public static String getCurrentSessionId() {
        String sessionId = "";
        if (instance != null) {
            sessionId = instance.tracker.getRemoteId();
            if (Logger.isDebugEnabled()) {
                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + sessionId);
            }
        }
        return sessionId;
    }
}
