/*
 * Supplies the thread factory for AnalyzeExecutor. Each thread it creates drops itself to
 * background priority before running its pool work.
 */
package com.daltedex.lamech.common.analyze;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class AnalyzeUtil {

    static class TransformThread extends Thread {

        public TransformThread(Runnable runnable) {
            super(runnable);
        }

        @Override
        public void run() {
            // setThreadPriority acts on the calling thread, so it has to run here inside run()
            // rather than in the constructor.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            super.run();
        }
    }

    static class TransformThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            return new TransformThread(r);
        }
    }
}
