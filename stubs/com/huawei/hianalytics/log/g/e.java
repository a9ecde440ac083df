// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.g.e: a task of the log module (run on the SDK's executors).
package com.huawei.hianalytics.log.g;

public interface e extends com.huawei.hianalytics.i.a {
}
