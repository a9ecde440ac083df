// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.executor.Reportable: a task the HiAnalytics executor runs.
package com.huawei.hianalytics.executor;

public interface Reportable extends Runnable {
}
