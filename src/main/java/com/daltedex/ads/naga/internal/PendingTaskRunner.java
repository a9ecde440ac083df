/*
 * Wraps its FetchRequest in a new FetchTask and passes it to SharedConfig.config.execute.
 */
package com.daltedex.ads.naga.internal;

public final class PendingTaskRunner implements Runnable {
    public final FetchRequest request;

    public PendingTaskRunner(FetchRequest request) {
        this.request = request;
    }


    @Override
    public void run() {
        SharedConfig.config.execute(new FetchTask(request));

    }
}
