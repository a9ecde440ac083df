// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.report.Task: a task of the report side (saving or sending events).
package com.huawei.hianalytics.report;

public interface Task extends Runnable {
}
