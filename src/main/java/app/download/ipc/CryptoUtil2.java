/*
 * Encrypts a string with a symmetric cipher and returns the result in Base64. The transformation,
 * key algorithm, key and charsets all come from StringCrypto.decryptString. Null or empty input
 * returns null. Any exception is passed to ErrorReporter2 and also yields null.
 */
package app.download.ipc;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil2 {

    private static final String secretKey = StringCrypto.decryptString("");

    public static String encrypt(String originalText) {
        if (TextUtils.isEmpty(originalText)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(StringCrypto.decryptString(""));
            LogUtils2.info(StringCrypto.decryptString(""),
                    StringCrypto.decryptString("") + originalText.length());
            // The key bytes use the platform default charset. If their length does not suit the
            // algorithm, init throws, and the catch below handles it.
            byte[] raw = secretKey.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, StringCrypto.decryptString(""));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] encryptedBytes = cipher.doFinal(originalText.getBytes(StringCrypto.decryptString("")));

            if (encryptedBytes != null) {
                // Base64.DEFAULT wraps the output at 76 characters and adds a trailing newline, so
                // the result can contain line breaks.
                String encryptedText = new String(Base64.encode(encryptedBytes, Base64.DEFAULT), StringCrypto.decryptString(""));
                LogUtils2.info(StringCrypto.decryptString(""),
                        StringCrypto.decryptString("") + encryptedText.length());
                return encryptedText;
            }

        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return null;
    }
}
