package app.download.ipc;

/**
 * The string hider under another name; it hands each string to {@link StringCrypto}.
 */
public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(String data) {
        return StringCrypto.decryptString(data);
    }
}
