/*
 * Bridges the app's tracking calls to a reporting library. start reads the app-log section of the
 * config and, only when that section exists, sets the log level, builds a configuration for
 * ReportApi2 and sets the initialized flag. Every tracking method checks that flag first, so calls
 * made before a successful start, or when the config has no log section, do nothing. One shared
 * instance is created lazily by Companion.initialize and registered with the app's tracker
 * manager. setTrackListener maps each response subtype to its own EventReporter2 call, and
 * trackEventWithParams turns a parameter map into JSON before logging it.
 */
package app.download.ipc;

import android.app.Activity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsTracker extends RatingTracker {

    public static final Companion Companion = new Companion();
    /**
     * volatile so that the double-checked creation in Companion publishes a fully built instance
     * to other threads.
     */
    private static volatile AnalyticsTracker instance;
    /**
     * Becomes true only after ReportApi2.init returns; every tracking method below is a no-op
     * while it is false.
     */
    private boolean initialized;

    public static final void setInstance(AnalyticsTracker tracker) {
        instance = tracker;
    }

    public static final AnalyticsTracker getInstance() {
        return instance;
    }

    @Override
    public void start() {
        AppConfig3 config = AppContext.getConfig();
        AppConfig3.AppLogConfig log = config.getTtAppLog();
        if (log != null) {
            // Debug builds log at level 2 and all other builds at level 4.
            Logger.setLevel(AppContext.isDebug() ? 2 : 4);
            ConfigBuilder builder = ConfigBuilder.create(AppContext.getContext()).setUrl(log.getAppName());
            String appId = log.getAppId();
            // Integer.parseInt throws NumberFormatException on a null or non-numeric app id; init
            // is then never reached and initialized stays false.
            ReportApi2.init(builder.setLimit(Integer.parseInt(appId)).setTag(AppContext.getTag()).build());
            initialized = true;
        }
    }

    public static final void start3() {
        Companion.initialize();
    }

    @Override
    public void track(Activity activity) {
        if (initialized) {
            ReportApi2.setContext(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (initialized) {
            ReportApi2.onResume(activity);
        }
    }

    @Override
    public void trackEvent(String eventName) {
        if (initialized) {
            ReportApi2.setSession(eventName);
        }
    }

    @Override
    public void setTrackListener(ApiResponse2 response) {
        if (initialized) {
            // A response that matches none of the listed subtypes is ignored without any report.
            if (response instanceof ApiResponse2.MethodResponse) {
                ApiResponse2.MethodResponse response2 = (ApiResponse2.MethodResponse) response;
                EventReporter2.sendFlaggedEvent(response2.getMethod(), response2.isSuccess());
            } else if (response instanceof ApiResponse2.MethodStatusResponse) {
                ApiResponse2.MethodStatusResponse response2 = (ApiResponse2.MethodStatusResponse) response;
                EventReporter2.sendStatusEvent(response2.getMethod(), response2.isSuccess());
            } else if (response instanceof ApiResponse2.AccountTypeResponse) {
                ApiResponse2.AccountTypeResponse response2 = (ApiResponse2.AccountTypeResponse) response;
                EventReporter2.sendAlertEvent(response2.getAccountType(), response2.isSuccess());
            } else if (response instanceof ApiResponse2.QuestResponse) {
                ApiResponse2.QuestResponse response2 = (ApiResponse2.QuestResponse) response;
                EventReporter2.sendDetailedEvent(response2.getQuestId(), response2.getQuestType(), response2.getQuestName(), response2.getQuestNo(), response2.isSuccess(), response2.getDescription());
            } else if (response instanceof ApiResponse2.LevelResponse) {
                // LevelResponse is the only case that passes no success flag, just the level.
                EventReporter2.sendCountEvent(((ApiResponse2.LevelResponse) response).getLevel());
            } else if (response instanceof ApiResponse2.ContentResponse) {
                ApiResponse2.ContentResponse response2 = (ApiResponse2.ContentResponse) response;
                EventReporter2.sendAttributesEvent(response2.getContentType(), response2.getContentName(), response2.getContentId());
            } else if (response instanceof ApiResponse2.ContentNumResponse) {
                ApiResponse2.ContentNumResponse response2 = (ApiResponse2.ContentNumResponse) response;
                EventReporter2.sendFullEvent(response2.getContentType(), response2.getContentName(), response2.getContentId(), response2.getContentNum(), response2.isSuccess());
            } else if (response instanceof ApiResponse2.VirtualCurrencyResponse) {
                ApiResponse2.VirtualCurrencyResponse response2 = (ApiResponse2.VirtualCurrencyResponse) response;
                EventReporter2.sendExtendedEvent(response2.getContentType(), response2.getContentName(), response2.getContentId(), response2.getContentNum(), response2.isVirtualCurrency(), response2.getVirtualCurrency(), response2.getCurrency(), response2.isSuccess());
            } else if (response instanceof ApiResponse2.PaymentResponse) {
                ApiResponse2.PaymentResponse response2 = (ApiResponse2.PaymentResponse) response;
                EventReporter2.sendCountedEvent(response2.getContentType(), response2.getContentName(), response2.getContentId(), response2.getContentNum(), response2.getPaymentChannel(), response2.getCurrency(), response2.isSuccess(), response2.getCurrencyAmount());
            }
        }
    }

    @Override
    public void trackEventWithParams(String eventName, Map<String, ?> params) {
        if (initialized) {
            JSONObject json = new JSONObject();
            // Each entry is converted on its own, so a JSONException on one key is reported and
            // that key is dropped while the remaining entries are still added.
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                try {
                    // toJsonValue never returns null (a null value becomes the string "null"), so
                    // putOpt skips an entry only when its key is null.
                    json.putOpt(entry.getKey(), toJsonValue(entry.getValue()));
                } catch (JSONException e) {
                    ErrorReporter2.report(e);
                }
            }
            EventLogger.reportEvent(eventName, json);
        }
    }

    /**
     * Integers and Strings pass through unchanged; anything else is stored as its string form, so
     * a Long 5L becomes "5" and Boolean true becomes "true".
     */
    private final Object toJsonValue(Object value) {
        if (value instanceof Integer || value instanceof String) return value;
        return String.valueOf(value);
    }

    /**
     * 单例互斥
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Reads without locking first, then checks again while holding the Companion's monitor, so
         * racing threads create at most one AnalyticsTracker. register runs on every call,
         * including when the instance already existed.
         */
        public void initialize() {
            AnalyticsTracker value = AnalyticsTracker.getInstance();
            if (value == null) {
                synchronized (this) {
                    value = AnalyticsTracker.getInstance();
                    if (value == null) {
                        value = new AnalyticsTracker();
                        AnalyticsTracker.setInstance(value);
                    }
                }
            }

            AppContext.trackerManager.register(value);
        }
    }
}
