// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.cache.b: reads one kind of cached record (from the old text form or from JSON) and reports it.
package com.huawei.hianalytics.cache;

public interface b {

    void a(String tag);

    void a(String data, String tag);

    void b(String json, String tag);
}
