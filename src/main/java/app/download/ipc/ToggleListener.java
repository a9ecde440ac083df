/*
 * Interface for a resettable toggle that reports whether it is checked and receives visibility and
 * enabled changes.
 */
package app.download.ipc;

public interface ToggleListener {
    void onReset();

    boolean isChecked();

    void onVisibleChanged(boolean isVisible);

    void onEnabledChanged(boolean isEnabled);
}
