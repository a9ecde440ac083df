package app.download.ipc;

import android.content.Context;

import daltedex.bbase.daemon.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks one showing of the feedback dialog: started when it opens with the host that names the app
 * and logs the events, stopped when the user goes on to rate; the host logs how long it stayed open.
 */
public final class FeedbackDialogTracker {

    private static final String EVENT = "feedback_dialog";
    private static final FeedbackDialogTracker INSTANCE = new FeedbackDialogTracker();

    private AnalyticsTracker host;
    private long startTime;

    private FeedbackDialogTracker() {
    }

    public static FeedbackDialogTracker getInstance() {
        return INSTANCE;
    }

    public void start(Context context, AnalyticsTracker host) {
        this.host = host;
        this.startTime = System.currentTimeMillis();
        if (host != null) {
            host.logEvent(EVENT, "show");
        }
    }

    /** An event of the UGC privacy notice. */
    public void trackEvent(String page, String action) {
        BaseConfig.logEvent(page, action);
    }

    /** Who the UGC privacy notice names: the app, and its privacy policy. */
    public PrivacyInfo getPrivacyInfo() {
        Context context = AppContext.getContext();
        return new PrivacyInfo(context.getString(com.solberix.tracker.menstrual.cycle.cherry.R.string.app_name),
                context.getString(com.solberix.tracker.menstrual.cycle.cherry.R.string.privacy_guide_touchpal_privacy_policy_text));
    }

    public static final class PrivacyInfo {
        private final String name;
        private final String detail;

        PrivacyInfo(String name, String detail) {
            this.name = name;
            this.detail = detail;
        }

        public String getName() {
            return name;
        }

        public String getDetail() {
            return detail;
        }
    }

    public void stop() {
        AnalyticsTracker current = host;
        host = null;
        if (current == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("action", "rate");
        params.put("app", current.getAppName());
        params.put("duration", System.currentTimeMillis() - startTime);
        current.logEventWithParams(EVENT, params);
    }
}
