package app.download.ipc;

/**
 * The id this client sends with its requests: the device id.
 */
public final class ClientIdentity {

    private ClientIdentity() {
    }

    public static String get() {
        return DeviceInfo5.getDeviceId();
    }
}
