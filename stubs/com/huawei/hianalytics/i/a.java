// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.i.a: a task for the SDK's executors.
package com.huawei.hianalytics.i;

public interface a extends Runnable {
}
