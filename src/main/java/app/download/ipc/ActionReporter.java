/*
 * Sends a single tracking event with no parameters, and holds string constants whose values come
 * from StringCrypto when their interface is first initialized.
 */
package app.download.ipc;

public class ActionReporter {

    public static void sendAction() {
        PromoTracker.trackEvent(StringCrypto.decryptString(""));
    }

    public interface EmptyKeys {
    }

    public interface ActionKeys {
        String key1 = StringCrypto.decryptString("");
    }

    public interface ActionExtraKeys extends EventParams {
    }
}
