/*
 * Deprecated callback interface with one no-argument completion method, onDone.
 */
package app.download.ipc;

@Deprecated
public interface LegacyCallback {
    void onDone();
}
