package app.download.ipc;

import java.security.MessageDigest;

/**
 * The MD5 of some bytes as lower-case hex (the app signature's hash); null when it cannot be made.
 */
public final class Digest {
    private Digest() {
    }

    public static String hash(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
