package app.download.ipc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The mediation SDK's analytics: events go through the interceptor set at init.
 */
public final class MediationAnalytics {
    private static Context context;
    private static ReportInterceptor interceptor;

    private MediationAnalytics() {
    }

    public static void init(Context appContext, ReportInterceptor reportInterceptor) {
        context = appContext;
        interceptor = reportInterceptor;
    }

    public static boolean isInitialized() {
        return interceptor != null;
    }

    public static void track(String event, Map<String, Object> params) {
        if (interceptor != null) {
            interceptor.intercept(event, params == null ? new HashMap<String, Object>() : params);
        }
    }
}
