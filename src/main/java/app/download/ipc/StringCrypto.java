/*
 * Wraps one shared StringFogImpl with a fixed key string: encryptString and decryptString run the
 * library's encrypt and decrypt with that key, decode and decrypt are other names for
 * decryptString, and isEncrypted returns the library's overflow result for the string and key.
 */
package app.download.ipc;

import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class StringCrypto {

    private static final StringFogImpl stringFog = new StringFogImpl();

    public static String encryptString(String data) {
        return stringFog.encrypt(data, "STRINGFOG_KEY_PLACEHOLDER");
    }

    public static String decryptString(String data) {
        return stringFog.decrypt(data, "STRINGFOG_KEY_PLACEHOLDER");
    }

    public static String decode(String data) {
        return decryptString(data);
    }

    public static String decrypt(String data) {
        return decryptString(data);
    }

    /**
     * Passes the same key as the other methods, so results agree with encryptString and
     * decryptString.
     */
    public static boolean isEncrypted(String data) {
        return stringFog.overflow(data, "STRINGFOG_KEY_PLACEHOLDER");
    }
}
