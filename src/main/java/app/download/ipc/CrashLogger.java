/*
 * Singleton that adds activity history from ActivityTracker and the time init ran to crash JSON,
 * then stores the result through EventCache. It also listens to ActivityTracker and asks
 * EventCache to save again when notifyChanged fires. init must run before getInstance, which
 * otherwise throws IllegalArgumentException.
 */
package app.download.ipc;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class CrashLogger implements ActivityTracker.Listener {
    private Context context;
    private ActivityTracker deviceInfo;
    private EventCache uploader;
    /**
     * Wall-clock milliseconds taken in the constructor; send writes it both as a raw number and as
     * formatted text.
     */
    private long startTime;

    private static volatile CrashLogger instance;

    static CrashLogger getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }
        return instance;
    }

    /**
     * Creates the instance only when none exists yet; once one exists a later call does nothing,
     * so the first Context and provider stay in use.
     */
    static void init(Context context, NativeCrashReporter.ExtraInfoProvider provider) {
        if (instance == null) {
            synchronized (CrashLogger.class) {
                instance = new CrashLogger(context, provider);
            }
        }
    }

    private CrashLogger(Context context, NativeCrashReporter.ExtraInfoProvider provider) {
        this.context = context.getApplicationContext();
        startTime = System.currentTimeMillis();
        deviceInfo = new ActivityTracker(this.context, this);
        uploader = new EventCache(this.context, provider);
    }

    public void send(JSONObject json) throws Throwable {
        // Null or empty JSON, or a missing tracker or cache, makes this return without storing
        // anything.
        if (json != null && json.length() > 0) {
            if (uploader != null) {
                if (deviceInfo != null) {
                    json.put(StringCrypto.decryptString(""), deviceInfo.getLastCreated());
                    json.put(StringCrypto.decryptString(""), deviceInfo.getLastResumed());
                    json.put(StringCrypto.decryptString(""), startTime);
                    // Locale.US keeps the formatted time independent of the device language
                    // settings.
                    String appStartTimeStr = new SimpleDateFormat(StringCrypto.decryptString(""), Locale.US).format(new Date(startTime));
                    json.put(StringCrypto.decryptString(""), appStartTimeStr);
                    json.put(StringCrypto.decryptString(""), deviceInfo.getCreatedActivities());
                    json.put(StringCrypto.decryptString(""), deviceInfo.getRunningTasksInfo());
                    uploader.saveParams(json);
                }
            }
        }
    }

    @Override
    public void notifyChanged() {
        if (uploader != null)
            uploader.saveParams();
    }
}
