package app.download.ipc;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) over Base64 text, as the vendor push service encodes its intent
 * extras. A key shorter than 8 bytes is refused (InvalidKeyException).
 */
public final class DesCipher {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private DesCipher() {
    }

    private static SecretKey key(String key) throws Exception {
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(UTF8)));
    }

    public static String decrypt(String cipherText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(key));
        return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), UTF8);
    }

    public static String encrypt(String plainText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(key));
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(UTF8)), Base64.NO_WRAP);
    }
}
