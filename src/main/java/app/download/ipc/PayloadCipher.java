package app.download.ipc;

/**
 * Stand-in for the sampling payload cipher: its key is not part of the tree, so the payload is passed on as it is.
 */
public final class PayloadCipher {

    private PayloadCipher() {
    }

    public static String encrypt(String text) {
        return text;
    }
}
