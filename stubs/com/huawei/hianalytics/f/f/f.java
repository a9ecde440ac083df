// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.f.f.f: a task of the event side (run on the SDK's executors).
package com.huawei.hianalytics.f.f;

public interface f extends com.huawei.hianalytics.i.a {
}
