/*
 * Receives registration outcomes: a push id, a token, an alias paired with a push id, or an error
 * message.
 */
package app.download.ipc;

public interface RegistrationListener {
    void onPushIdReceived(String pushId);

    void onTokenReceived(String token);

    void onPushIdWithAlias(String alias, String pushId);

    void onRegistrationError(String errMsg);
}
