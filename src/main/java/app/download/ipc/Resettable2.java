package app.download.ipc;

/**
 * Declares a single no-argument reset method for implementers to define.
 */
public interface Resettable2 {
    void reset();
}
