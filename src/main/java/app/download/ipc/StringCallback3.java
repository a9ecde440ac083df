/*
 * Callback with a single method that receives one String value.
 */
package app.download.ipc;

public interface StringCallback3 {
    void onResult(String value);
}
