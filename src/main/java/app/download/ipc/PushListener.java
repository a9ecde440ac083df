package app.download.ipc;

/**
 * Told by a vendor push channel about its device token and the messages it receives.
 */
public interface PushListener {
    void onTokenReceived(PushVendor vendor, String token);

    void onMessageReceived(PushVendor vendor, String messageId);

    /** A channel's token changed (or the push platform's own token did) since it was last told. */
    void onTokenUpdate(PushVendor vendor, String token);
}
