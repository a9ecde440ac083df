/*
 * Reports crashes to the app's statistics service. register hooks CrashHandler3 with a listener,
 * and each crash it delivers goes to reportCrash. reportCrash logs the summary and stack trace,
 * gathers app, device and crash fields into a map, and logs one event. truncateLog caps the stack
 * trace at MAX_LOG_LENGTH bytes before it is added to the map, and logs a separate size event when
 * it cuts. All members are static, and the private constructor prevents instances.
 */
package app.download.ipc;

import android.os.Build;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class CrashEventReporter {
    /**
     * The limit counts bytes of the encoded stack trace, not characters: 50 * 1024 = 51200 bytes.
     */
    public static final int MAX_LOG_LENGTH = 50 * 1024; //50k

    /**
     * Event name and category for the final logEvent call, decrypted once when the class
     * initialises.
     */
    private static final String EVENT_NAME = StringCrypto.decryptString("");
    private static final String EVENT_CATEGORY = StringCrypto.decryptString("");

    private CrashEventReporter() {
    }

    /**
     * Reads the context and debug flag from AppContext when called, so AppContext must already
     * hold them at that point.
     */
    public static void register() {
        CrashHandler3.init(AppContext.getContext(), new CrashListener() {
            @Override
            public void onCrash(CrashReport2 report) {
                reportCrash(report);
            }
        }, AppContext.isDebug());
    }

    private static void reportCrash(CrashReport2 report) {
        Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + report.getDetails().getSummary());
        Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + report.getDetails().getStackTrace());

        // A fresh map for each crash, so fields from one report never carry over to the next.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(StringCrypto.decryptString(""), AppContext.getAppConfig().getPkg());
        params.put(StringCrypto.decryptString(""), SystemUtils.getVersionCode(AppContext.getContext()));
        params.put(StringCrypto.decryptString(""), Build.MANUFACTURER);
        params.put(StringCrypto.decryptString(""), Build.MODEL);
        params.put(StringCrypto.decryptString(""), Build.VERSION.RELEASE);
        params.put(StringCrypto.decryptString(""), Build.VERSION.SDK_INT);
        params.put(StringCrypto.decryptString(""), Build.CPU_ABI);
        params.put(StringCrypto.decryptString(""), Build.CPU_ABI2);
        params.put(StringCrypto.decryptString(""), SystemUtils.isDebuggable(AppContext.getContext()));
        // Thread name and exception class are added only when present, so those keys can be
        // missing from an event.
        if (report.getThread() != null) {
            params.put(StringCrypto.decryptString(""), report.getThread().getName());
        }
        params.put(StringCrypto.decryptString(""), report.getSummary());
        Throwable throwable = report.getThrowable();
        if (throwable != null) {
            params.put(StringCrypto.decryptString(""), throwable.getClass().getName());
        }
        // Only this copy of the stack trace is truncated; the earlier Log.i call prints it in
        // full.
        params.put(StringCrypto.decryptString(""), truncateLog(report.getDetails().getStackTrace()));

        AppContext.getStatistics().logEvent(EVENT_NAME, EVENT_CATEGORY, params);
    }

    private static String truncateLog(String log) {
        byte[] bytes = log.getBytes(Charset.forName(StringCrypto.decryptString("")));
        // Logs under the limit pass through unchanged; only oversized ones trigger the extra size
        // event and the cut.
        if (bytes.length > MAX_LOG_LENGTH) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(StringCrypto.decryptString(""), bytes.length);
            AppContext.getStatistics().logEvent(StringCrypto.decryptString(""), params);
            // Cuts by the average bytes per character. For example, 60000 chars that encode to
            // 120000 bytes give 60000 / 120000 * 51200 = 25600 chars kept.
            return log.substring(0, (int) (log.length() * 1f / bytes.length * MAX_LOG_LENGTH));
        }
        return log;
    }

}
