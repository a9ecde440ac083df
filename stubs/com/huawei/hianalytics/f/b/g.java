// Stand-in for the Huawei HiAnalytics SDK's short-named report item com.huawei.hianalytics.f.b.g: wraps an event as a report item (its record form).
package com.huawei.hianalytics.f.b;

public class g implements e {

    private final c event;

    public g(c event) {
        this.event = event;
    }

    @Override
    public boolean a(long now, long limit) {
        try {
            return now - Long.parseLong(event.h()) > limit;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public a a() {
        if (event instanceof a) {
            return (a) event;
        }
        a record = new a(null);
        record.read(event.a(true));
        return record;
    }
}
