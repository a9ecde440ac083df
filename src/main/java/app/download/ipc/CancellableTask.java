package app.download.ipc;

import java.util.concurrent.Future;

/**
 * Base class for tasks that can be scheduled and cancelled.
 * Implements Runnable to allow execution by ExecutorService.
 * Stores a Future reference for cancellation support.
 */
public abstract class CancellableTask implements Runnable {
    
    public int priority;
    
    /**
     * Future reference for cancellation support.
     * Set when the task is submitted to the executor.
     */
    public Future<?> future;
    
    @Override
    public void run() {
        execute();
    }
    
    /**
     * Cancels the task by calling Future.cancel().
     * Returns true if the task was successfully cancelled.
     * 
     * @return true if task was cancelled, false otherwise
     */
    public boolean cancel() {
        if (future != null) {
            return future.cancel(false);
        }
        return false;
    }
    
    /**
     * Executes the actual task implementation.
     * Subclasses must implement this method.
     */
    public abstract void execute();
    
    /**
     * Each subclass must implement its own hashCode; it is used as the key of pending tasks.
     */
    @Override
    public abstract int hashCode();
}
