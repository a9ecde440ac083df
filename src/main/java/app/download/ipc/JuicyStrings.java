package app.download.ipc;

/**
 * The string hider under another name; it hands each string to {@link StringCrypto}.
 */
public final class JuicyStrings {
    private JuicyStrings() {
    }

    public static String getString(String data) {
        return StringCrypto.decryptString(data);
    }
}
