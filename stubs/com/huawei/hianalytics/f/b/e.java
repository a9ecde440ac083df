// Stand-in for the Huawei HiAnalytics SDK's short-named report item com.huawei.hianalytics.f.b.e: an event picked for a report.
package com.huawei.hianalytics.f.b;

public interface e {

    /** Whether the event is older than the limit (ms) at the given time. */
    boolean a(long now, long limit);

    a a();
}
