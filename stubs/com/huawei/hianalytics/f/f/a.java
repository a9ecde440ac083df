// Stand-in for the Huawei HiAnalytics SDK's short-named report task com.huawei.hianalytics.f.f.a: builds the report of the given events (f.f.l). No analytics server is reached here: the events go back into the cache (f.f.e) instead of being sent.
package com.huawei.hianalytics.f.f;

import android.content.Context;

import java.util.List;

public class a implements com.huawei.hianalytics.i.a {

    private final Context context;
    private final List<com.huawei.hianalytics.f.b.e> events;
    private final String type;
    private final String name;
    private final int priority;

    public a(Context context, List<com.huawei.hianalytics.f.b.e> events, String type, String name, int priority) {
        this.context = context;
        this.events = events;
        this.type = type;
        this.name = name;
        this.priority = priority;
    }

    @Override
    public void run() {
        if (context == null || events == null || events.isEmpty()) {
            return;
        }
        com.huawei.hianalytics.f.b.h report = l.a(events, name, type);
        List<com.huawei.hianalytics.f.b.a> records = report.a();
        if (records.isEmpty()) {
            return;
        }
        new e(context, records.toArray(new com.huawei.hianalytics.f.b.a[0]), name, type).run();
    }
}
