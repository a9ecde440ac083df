package app.download.ipc;

/**
 * Told by a vendor push channel about its device token and the messages it receives.
 */
public interface PushListener {
    void onTokenReceived(PushVendor vendor, String token);

    void onMessageReceived(PushVendor vendor, String messageId);
}
