/*
 * Receives ServiceBridge results; fetchString delivers its string through onFailed.
 */
package app.download.ipc;

public interface ValueCallback2 {
    void onStringLoaded(String value);

    void onBooleanLoaded(boolean value);

    void onFailed(String value);
}
