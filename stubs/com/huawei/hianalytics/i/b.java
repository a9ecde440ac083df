// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.i.b: the SDK's task executors (one worker thread each: events, reports, logs, log uploads).
package com.huawei.hianalytics.i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class b {

    private static final b FIRST = new b();
    private static final b SECOND = new b();
    private static final b THIRD = new b();
    private static final b FOURTH = new b();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static b a() {
        return FIRST;
    }

    public static b b() {
        return SECOND;
    }

    public static b c() {
        return THIRD;
    }

    public static b d() {
        return FOURTH;
    }

    public void a(a task) {
        if (task == null) {
            return;
        }
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            com.huawei.hianalytics.g.b.c("HiAnalytics", "task rejected");
        }
    }
}
