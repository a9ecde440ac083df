// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.f.h.c.a: a timed record (name, time, duration).
package com.huawei.hianalytics.f.h.c;

import android.text.TextUtils;

public class a {

    private final String name;

    private final long time;

    private final long duration;

    public a(String name, long time) {
        this(name, time, 0);
    }

    public a(String name, long time, long duration) {
        this.name = name;
        this.time = time;
        this.duration = duration;
    }

    public String a() {
        return name;
    }

    public long b() {
        return time;
    }

    public long c() {
        return duration;
    }

    /** Whether the record can be reported. */
    public boolean d() {
        return !TextUtils.isEmpty(name) && time > 0 && duration >= 0;
    }
}
