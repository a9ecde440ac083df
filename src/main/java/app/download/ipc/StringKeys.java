/*
 * Two string constants decoded through StringCrypto once, when Keys is first loaded.
 */
package app.download.ipc;

public final class StringKeys {
    public static final class Keys {
        public static final String firstKey = StringCrypto.decryptString("");
        public static final String secondKey = StringCrypto.decryptString("");
    }
}
