/*
 * Exposes static entry points to a single DeviceIdentity tracker and to a LoginSession. init
 * records the application context and creates the singleton once; constructing it hands the
 * tracker to DeviceInfoCollector and starts it. Until init has run, tracker getters return null
 * and actions do nothing, except getCurrentSessionId, which returns an empty string. LoginSession
 * uses UserSessionManager for stored state and a CommunityApi for social sign-in, chaining a login
 * request with a user detail fetch.
 */
package app.download.ipc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.drarivel.gbmx_community.net.http.RequestFailException;

import java.util.Map;

import org.json.JSONObject;

public class SessionManager {

    public static void setEventListener(EventListener listener) {
        SessionTrackerConfig.setEventListener(listener);
    }

    public interface EventListener {

        public void onBundleEvent(String label, Bundle bundle);

        public void onTrack(Context context, String appVersion, String key, String value, long limit, long interval, final JSONObject log);


    }


    /**
     * Registered through DeviceIdentity.addListener by setStateListener.
     */
    public static interface StateListener {
        public void onEvent(String name, String values, String etype);

        public void onStateChanged(boolean isActive, boolean isChanged);

        public void onDebugChanged(boolean mIsMccDebugMode);
    }

    /**
     * The tracker field initializer runs before this body and reads appContext, so init must set
     * appContext before creating the instance.
     */
    private SessionManager() {
        SessionTrackerConfig.setActivityMode(fromActivity);
        DeviceInfoCollector.setSessionTracker(tracker);
        tracker.start();
    }

    /**
     * Read only when the singleton is constructed, so changes made after init do not reach
     * SessionTrackerConfig.
     */
    private static boolean fromActivity = false;

    public static void setActivityMode(boolean use) {
        fromActivity = use;
    }


    private static boolean initialized = false;
    private static android.content.Context appContext;
    private static SessionManager instance;
    /**
     * Built with whatever appContext holds at construction time.
     */
    private final DeviceIdentity tracker = new DeviceIdentity(appContext);

    /**
     * A null context throws. Repeated calls update appContext and may set activity mode, but never
     * create a second instance or a second tracker.
     */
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

    /**
     * Same tracker call as stopSession.
     */
    public static void endSession() {
        if (instance != null) {
            instance.tracker.recordActivity();
        }
    }

    public static void startSession() {
        if (instance != null) {
            instance.tracker.start();
        }
    }

    public static void setStateListener(StateListener listener) {
        DeviceIdentity.addListener(listener);
    }


    /**
     * Passes appContext, which is null before init.
     */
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

    /**
     * Copies the four tracker ids into params, skipping null values; does nothing before init or
     * for a null map.
     */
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

    /**
     * Returns an empty string rather than null when there is no instance; the tracker's value is
     * returned unchanged otherwise.
     */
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

    /**
     * The login session: whether the user is signed in, who, and signing in through a social account.
     */
    public static LoginSession getInstance() {
        return LoginSession.Holder.instance;
    }

    public static class LoginSession {

        private CommunityApi api;

        /**
         * The API object is taken from ServiceLocator once, when the holder class first creates
         * this singleton.
         */
        private LoginSession() {
            api = ServiceLocator.getInstance().getCameraModule();
        }

        /**
         * Loading Holder on the first getInstance call creates the single LoginSession; class
         * initialization makes this happen once.
         */
        public static class Holder {
            private static LoginSession instance = new LoginSession();
        }

        /**
         * Needs both a stored user and a non-empty auth token.
         */
        public boolean isLoggedIn() {
            return getUser() != null && !TextUtils.isEmpty(session().getAuthToken());
        }

        public boolean hasSession() {
            return isLoggedIn();
        }

        /**
         * Clears the whole stored user session.
         */
        public void logout(boolean clearFbSession) {
            session().clear();
        }

        private UserSessionManager session() {
            return UserSessionManager.getInstance();
        }

        public UserSession getUser() {
            return session().getUserSession();
        }

        /**
         * With a null credential the callback fails at once. Otherwise a successful login saves
         * the basic info, then fetches the detailed user info; a failure at either step clears the
         * session before onError, so no half-finished login stays stored.
         */
        public void loginWithSocial(String sysName, final ProfileSource source, final Credential credential, final ResultCallback4<UserSession> callback) {
            if (credential != null) {
                api.requestSocialLogin(sysName, source, credential, new ResultCallback5<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo result) {
                        session().saveUserInfo(result);
                        api.fetchUserInfo(result.getUserId(), true, new ResultCallback5<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo result) {
                                session().saveDetailUserInfo(result);
                                callback.onSuccess(getUser());
                            }

                            @Override
                            public void onFailure(RequestFailException exception) {
                                session().clear();
                                callback.onError(exception);
                            }
                        });
                    }

                    @Override
                    public void onFailure(RequestFailException exception) {
                        session().clear();
                        callback.onError(exception);
                    }
                });
            } else {
                callback.onError(new Exception(StringDecoder.decode("")));
            }
        }
    }
}
