/*
 * Encrypts and decrypts strings with DesCipher, using a key that is rebuilt on every call from
 * encodedKey. To rebuild it, the key string is turned into bytes, each adjacent pair of bytes is
 * swapped, and the bytes are decoded back into a String. The public decrypt and the private
 * encrypt share decodeKey and the same failure rule: empty input, or any exception, gives an empty
 * string, and the exception message is logged. The two hex helpers convert between byte arrays and
 * hex text with two uppercase digits per byte.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Locale;

public final class CipherUtils {

    public static final String encodedKey = StringCrypto.decryptString(
            ""
    );

    private static String decodeKey() {
        // toBytes returns a new array, so the in-place swap never changes encodedKey; an
        // unsupported encoding gives an empty array and therefore an empty key.
        byte[] keyBytes = swapBytePairs(toBytes(encodedKey));
        return keyBytes != null
                ? new String(keyBytes, Charset.forName(StringCrypto.decryptString("")))
                : "";
    }

    public static String decrypt(String cipherText) {
        if (!TextUtils.isEmpty(cipherText)) {
            try {
                // An empty return means either empty input or a failed decrypt, and callers cannot
                // tell the two apart.
                return DesCipher.decrypt(cipherText, decodeKey());
            } catch (Exception e) {
                PushClientLog.error(StringCrypto.decryptString("") + e.getMessage());
                return "";
            }
        } else {
            return "";
        }
    }

    private static String bytesToHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte temp : b) {
            // Masking with 255 maps a negative byte into 0..255, so byte -1 gives "ff" rather than
            // "ffffffff".
            String str = Integer.toHexString(255 & temp);
            // Values below 16 give a single hex digit, and a prefix from StringCrypto is put in
            // front of them before they are appended.
            if (str.length() == 1) {
                str = StringCrypto.decryptString("") + str;
            }
            sb.append(str.toUpperCase(Locale.getDefault()));
        }

        return sb.toString();
    }

    private static byte[] toBytes(String source) {
        try {
            return source.getBytes(StringCrypto.decryptString(""));
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    private static byte[] hexToBytes(String hexString) {
        if (hexString.length() <= 0) {
            return null;
        } else {
            byte[] byteArray = new byte[hexString.length() / 2];
            for (int i = 0; i < hexString.length() / 2; ++i) {
                // Each two-character pair is read as a high digit and a low digit, so "7F" gives
                // 7*16+15 = 127. An odd trailing character is skipped, and a non-hex character
                // throws NumberFormatException.
                byte value = (byte) (Integer.parseInt(hexString.substring(i * 2, i * 2 + 1), 16) * 16 + Integer.parseInt(hexString.substring(i * 2 + 1, i * 2 + 2), 16));
                byteArray[i] = value;
            }
            return byteArray;
        }
    }

    private static byte[] swapBytePairs(byte[] raw) {
        // With an odd length the last byte stays where it is, so [a,b,c] becomes [b,a,c].
        for (int i = 0, length = (raw.length % 2 == 0) ? raw.length : (raw.length - 1); i < length; i += 2) {
            byte b = raw[i];
            raw[i] = raw[i + 1];
            raw[i + 1] = b;
        }
        return raw;
    }

    private static String encrypt(String plainText) {
        if (!TextUtils.isEmpty(plainText)) {
            try {
                return DesCipher.encrypt(plainText, decodeKey());
            } catch (Exception e) {
                PushClientLog.error(StringCrypto.decryptString("") + e.getMessage());
                return "";
            }
        } else {
            return "";
        }
    }
}
