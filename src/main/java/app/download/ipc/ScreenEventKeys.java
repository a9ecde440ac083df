/*
 * Holds two screen parameter keys, each decoded by StringCrypto.
 */
package app.download.ipc;

public class ScreenEventKeys {

    public interface ScreenParamKeys {
        String firstKey = StringCrypto.decryptString("");
        String secondKey = StringCrypto.decryptString("");

    }
}
