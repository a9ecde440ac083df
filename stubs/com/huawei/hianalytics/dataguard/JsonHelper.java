// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.dataguard.JsonHelper: runs the report side's tasks on the SDK's executors (saving on the first, sending on the second).
package com.huawei.hianalytics.dataguard;

import com.huawei.hianalytics.report.Task;

public class JsonHelper {

    public static void report(final Task task) {
        if (task != null) {
            com.huawei.hianalytics.i.b.a().a(task::run);
        }
    }

    public static void reportByType(final Task task) {
        if (task != null) {
            com.huawei.hianalytics.i.b.b().a(task::run);
        }
    }
}
