// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.hub.EventHub: the hub other SDK parts hand events to. Nothing feeds it here; it only keeps the registered listener.
package com.huawei.hianalytics.hub;

import android.content.Context;

public class EventHub {

    private static final EventHub INSTANCE = new EventHub();

    private ReportListener listener;

    public static EventHub getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Context context, ReportListener listener) {
        this.listener = listener;
    }

    public synchronized void unregister() {
        this.listener = null;
    }
}
