package app.download.ipc;

/**
 * The string hider under another name; it hands each string to {@link StringCrypto}.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String data) {
        return StringCrypto.decryptString(data);
    }

    public static String decryptString(String data) {
        return StringCrypto.decryptString(data);
    }
}
