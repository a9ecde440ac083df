// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.report.EventReporter: the SDK's own notices (an event over its cache limit, an app version change). Here they are only logged; nothing is sent.
package com.huawei.hianalytics.report;

import android.content.Context;

import com.huawei.hianalytics.h.Logger;

final class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    private final Cache cache = new Cache();

    static EventReporter getInstance() {
        return INSTANCE;
    }

    void reportEventLimited(String eventName, String category) {
        Logger.warn("HiAnalytics", "event cache over its limit: " + eventName + " " + category);
    }

    void reportPageEvent(String pageId, Context context, String name) {
        Logger.info("HiAnalytics", "page event: " + pageId + " " + name);
    }

    Cache getCache() {
        return cache;
    }

    /** Whether every cached event goes with the next report. */
    static final class Cache {
        private boolean reportAll;

        String reportAllCached() {
            return String.valueOf(reportAll);
        }
    }
}
