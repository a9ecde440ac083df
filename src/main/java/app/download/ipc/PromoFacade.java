/*
 * Gives callers a one-argument event entry point that forwards to PromoTracker.logEvent, plus four
 * key constants taken from StringCrypto.
 */
package app.download.ipc;

public class PromoFacade {
    public static void track(String eventName) {
        PromoTracker.logEvent(eventName);
    }

    public interface PromoKeys {
        String KEY_01 = StringCrypto.decryptString("");
        String KEY_02 = StringCrypto.decryptString("");
        String KEY_03 = StringCrypto.decryptString("");
        String KEY_04 = StringCrypto.decryptString("");
    }
}
