package app.download.ipc;

/**
 * The string hider under another name; it hands each string to {@link StringCrypto}.
 */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decryptString(String data) {
        return StringCrypto.decryptString(data);
    }
}
