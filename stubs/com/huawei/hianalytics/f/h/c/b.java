// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.f.h.c.b: a counted record (name, value, time).
package com.huawei.hianalytics.f.h.c;

public class b {

    private final String name;

    private final String value;

    private final long time;

    public b(String name, String value, long time) {
        this.name = name;
        this.value = value;
        this.time = time;
    }

    public String a() {
        return name;
    }

    public String b() {
        return value;
    }

    public Long c() {
        return time;
    }
}
