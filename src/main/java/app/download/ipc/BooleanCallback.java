/*
 * Callback that hands a single boolean, named isEnabled, to onChanged.
 */
package app.download.ipc;

public interface BooleanCallback {

    void onChanged(boolean isEnabled);
}
