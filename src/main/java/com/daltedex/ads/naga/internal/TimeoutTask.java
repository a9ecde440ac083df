/*
 * Runs on the scheduler's handler and passes the current payload to each listener's onTimeout.
 */
package com.daltedex.ads.naga.internal;

public class TimeoutTask implements Runnable {

    public final TimeoutScheduler owner;

    public TimeoutTask(TimeoutScheduler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        if (owner.listeners != null) {
            for (Listener l : owner.listeners) {
                // Each listener is cast to ContextListener; a failed cast or a throwing listener
                // is caught and does not stop the rest.
                try {
                    ((ContextListener) l).onTimeout(owner.payload);
                } catch (Throwable t) {
                    // ignored
                }
            }
        }
    }

}
