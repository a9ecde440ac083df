package app.download.ipc;

/**
 * The string hider under another name; it hands each string to {@link StringCrypto}.
 */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decode(String data) {
        return StringCrypto.decryptString(data);
    }
}
