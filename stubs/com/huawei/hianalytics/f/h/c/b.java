// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.f.h.c.b (not served here): only the members this tree calls.
package com.huawei.hianalytics.f.h.c;

public interface b {
}
