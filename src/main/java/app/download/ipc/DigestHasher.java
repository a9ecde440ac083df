/*
 * Turns a string into a lowercase hex digest. hashHex feeds the content to a MessageDigest whose
 * algorithm name comes from StringCrypto.decryptString, then toHex renders the digest byte by
 * byte. Empty or null input gives an empty string; an unavailable algorithm is reported and gives
 * null.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class DigestHasher {


    private static String toHex(byte[] bytes) {
        String result = "";
        int buf = 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps the signed byte into 0..255, so byte -1 becomes "ff" and not
            // "ffffffff".
            String hex = Integer.toHexString(bytes[i] & buf);
            // Values below 16 produce a single hex digit and get the decoded prefix prepended;
            // two-digit values are appended unchanged.
            if (hex.length() == 1) {
                result += StringCrypto.decryptString("") + hex;
            } else {
                result += hex;
            }
        }
        return result.toLowerCase(Locale.ENGLISH);
    }

    public static String hashHex(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(StringCrypto.decryptString(""));
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter2.report(e);
        }
        if (messageDigest != null) {
            // Only the first content.length() bytes of the default-charset encoding are hashed;
            // for ASCII text that is every byte.
            messageDigest.update(content.getBytes(), 0, content.length());
            return toHex(messageDigest.digest());
        }
        return null;
    }
}
