/*
 * Declares a two-method callback contract for starting and stopping.
 */
package app.download.ipc;

public interface StateListener {
    void start();

    void stop();
}
