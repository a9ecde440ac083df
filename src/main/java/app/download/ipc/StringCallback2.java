package app.download.ipc;

/**
 * Callback receiving a string value.
 */
public interface StringCallback2 {

    /**
     * Receives one String per call; no failure callback is declared.
     */
    void onStringReceived(String value);
}
