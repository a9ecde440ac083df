/*
 * Singleton listener that, once registered with the shared EventHub, turns each reported JSON
 * event into a SaveTask stamped with the current time and queues it through JsonHelper.report.
 * register and unregister attach this instance to EventHub and detach it.
 */
package com.huawei.hianalytics.report;

import android.content.Context;

import org.json.JSONObject;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.hub.EventHub;
import com.huawei.hianalytics.hub.ReportListener;
import com.huawei.hianalytics.dataguard.JsonHelper;

public class AnalyticsReporter
        implements ReportListener {
    private static AnalyticsReporter instance;
    private Context context;

    public static AnalyticsReporter getInstance(Context context) {
        // Locks on EventHub.class rather than on this class. Only the context from the first call
        // is kept, and contexts passed later are ignored.
        synchronized (EventHub.class) {
            if (instance == null) {
                instance = new AnalyticsReporter(context);
            }
            return instance;
        }
    }

    @Override
    public void onReport(JSONObject jsonEvent) {
        // The event name and extra come from decrypted constants, and the whole JSON event is
        // stored as the value string.
        JsonHelper.report(new SaveTask(context, StringCrypto.decrypt(""), StringCrypto.decrypt(""), jsonEvent.toString(), System.currentTimeMillis()));
    }

    public void register() {
        EventHub.getInstance().register(context, this);
    }

    public void unregister() {
        EventHub.getInstance().unregister();
    }

    /**
     * This constructor is public, so an instance made here is separate from the one getInstance
     * returns.
     */
    public AnalyticsReporter(Context context) {
        this.context = context;
    }
}
