/*
 * Two device-id operations that report completion through a RequestCallback2.
 */
package app.download.ipc;

public interface DeviceCallbacks {
    void onSuccessA(long deviceId, RequestCallback2 callback);
    void onSuccessB(long deviceId, RequestCallback2 callback);
}
