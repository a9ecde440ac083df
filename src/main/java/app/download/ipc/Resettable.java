/*
 * Contract with one no-argument void method, reset, that implementers define.
 */
package app.download.ipc;

public interface Resettable {
    void reset();
}
