/*
 * Contract exposing one release() call for freeing what an implementation holds.
 */
package app.download.ipc;

public interface Releasable {
    void release();
}
