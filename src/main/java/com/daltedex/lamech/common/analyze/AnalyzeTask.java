package com.daltedex.lamech.common.analyze;

import java.util.concurrent.Future;

/**
 * A unit of analysis work run by the AnalyzeExecutor; a higher priority value runs later.
 */
public abstract class AnalyzeTask implements Runnable {
    public volatile Future<?> future;
    public int priority;
}
