package app.download.ipc;

import java.security.MessageDigest;

/**
 * Message digests as lower-case hex text.
 */
public final class DigestUtils {

    private DigestUtils() {
    }

    /** The MD5 digest of the UTF-8 text in hex; "" when it cannot be computed. */
    public static String digestHex(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return "";
        }
    }
}
