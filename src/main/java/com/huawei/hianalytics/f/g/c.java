/*
 * Encrypts and decrypts strings with a javax.crypto Cipher whose transformation, key algorithm and
 * charset names come from StringCrypto. The key string comes from the per-context store
 * a.a(context).a(). It is decoded by e.a(String) at two characters per byte. b(String,Context)
 * draws a fresh 16-byte IV, encrypts, and puts the IV's encoding in front of the encoded
 * ciphertext. a(String,Context) splits the first 32 characters back off as the IV and decrypts the
 * rest. Checked cryptographic and charset failures are logged and turned into an empty string or
 * an empty array rather than thrown, so callers cannot tell a failure from an empty result.
 */
package com.huawei.hianalytics.f.g;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.download.ipc.StringCrypto;

/**
 * 加解密工具类
 */
public abstract class c {

    /**
     * 使用存储的标识作为密钥进行加密，结果前附iv
     */
    public static String b(String plainText, Context context) {
        // Encryption and decryption must read the same stored key; a different key makes
        // decryption fail and return an empty string.
        a store = a.a(context);
        String id = store.a();

        // A new random IV for each call makes equal plaintexts produce different outputs.
        byte[] iv = a();
        String cipherText = a(id, iv, plainText);
        // The IV must be the prefix, because a(String) later takes exactly the leading 32
        // characters as the IV.
        return a(iv, cipherText);
    }

    /**
     * 使用存储的标识作为密钥进行解密
     */
    public static String a(String cipherText, Context context) {
        a store = a.a(context);
        String id = store.a();

        // Input shorter than 32 characters yields an empty IV, and b then returns an empty string.
        Pair<byte[], String> pair = a(cipherText);

        return b(id, pair.first, pair.second);
    }

    /**
     * 使用密钥和iv向量对明文进行加密
     */
    public static String a(String hexKey, byte[] iv, String plainText) {
        String encrypt = "";

        // Null inputs or an empty IV return an empty string instead of throwing.
        if (plainText == null || hexKey == null || iv == null || iv.length == 0) {
            return encrypt;
        }

        try {
            // The plaintext is turned into bytes with the charset named by StringCrypto; a charset
            // that is not supported is logged and leaves the result empty.
            byte[] plainBytes = plainText.getBytes(StringCrypto.decryptString(""));
            byte[] bytes = b(hexKey, iv, plainBytes);

            encrypt = e.a(bytes);
        } catch (UnsupportedEncodingException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        return encrypt;
    }

    /**
     * 使用密钥和iv向量对明文字节数组进行加密
     */
    public static String a(String hexKey, byte[] iv, byte[] plainBytes) {
        String encrypt = "";

        // The same guards as the String overload, for callers that already hold the bytes.
        if (plainBytes == null || hexKey == null || iv == null || iv.length == 0) {
            return encrypt;
        }

        byte[] cipherText = b(hexKey, iv, plainBytes);
        encrypt = e.a(cipherText);

        return encrypt;
    }

    /**
     * 使用密钥和iv向量对密文进行解密
     */
    public static String b(String hexKey, byte[] iv, String cipherText) {
        String plain = "";

        if (hexKey == null || iv == null || iv.length == 0 || cipherText == null) {
            return plain;
        }

        try {
            // The key text is decoded at two characters per byte, so for example 32 characters
            // give a 16-byte key.
            Cipher cipher = Cipher.getInstance(StringCrypto.decryptString(""));

            byte[] v = e.a(hexKey);
            SecretKeySpec key = new SecretKeySpec(v, StringCrypto.decryptString(""));
            IvParameterSpec ivParam = new IvParameterSpec(iv);

            cipher.init(Cipher.DECRYPT_MODE, key, ivParam);
            byte[] cipherBytes = e.a(cipherText);
            byte[] plainBytes = cipher.doFinal(cipherBytes);
            // The decrypted bytes are read with the charset named by StringCrypto, which should
            // match the one used in the encrypt path.
            plain = new String(plainBytes, StringCrypto.decryptString(""));
        } catch (NoSuchAlgorithmException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return "";
        } catch (InvalidKeyException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return "";
        } catch (InvalidAlgorithmParameterException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return "";
        } catch (NoSuchPaddingException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return "";
        } catch (BadPaddingException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return "";
        } catch (UnsupportedEncodingException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return "";
        } catch (IllegalBlockSizeException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return "";
        }

        return plain;
    }

    // 加密
    private static byte[] b(String hexKey, byte[] iv, byte[] plainBytes) {
        // The empty array is both the guard result and the failure result.
        byte[] cipherBytes = new byte[0];

        // plainBytes itself is not checked here; both public callers reject null before calling.
        if (hexKey == null || iv == null || iv.length == 0) {
            return cipherBytes;
        }

        try {
            Cipher cipher = Cipher.getInstance(StringCrypto.decryptString(""));

            byte[] v = e.a(hexKey);
            SecretKeySpec key = new SecretKeySpec(v, StringCrypto.decryptString(""));
            IvParameterSpec ivParam = new IvParameterSpec(iv);

            cipher.init(Cipher.ENCRYPT_MODE, key, ivParam);
            cipherBytes = cipher.doFinal(plainBytes);
        } catch (NoSuchAlgorithmException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return cipherBytes;
        } catch (InvalidKeyException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return cipherBytes;
        } catch (InvalidAlgorithmParameterException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return cipherBytes;
        } catch (NoSuchPaddingException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return cipherBytes;
        } catch (BadPaddingException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return cipherBytes;
        } catch (IllegalBlockSizeException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return cipherBytes;
        }

        return cipherBytes;
    }

    /**
     * Example: for a 40-character input, the first 32 characters decode to 16 IV bytes and the
     * last 8 are returned as ciphertext. Empty or shorter input comes back whole, with an empty
     * IV.
     */
    public static Pair<byte[], String> a(String cipher) {
        String sCipher = cipher;

        if (TextUtils.isEmpty(sCipher) || sCipher.length() < 32) {
            return new Pair<>(new byte[0], sCipher);
        }
        
        String ivHex = cipher.substring(0, 32);
        sCipher = cipher.substring(32);

        return new Pair<>(e.a(ivHex), sCipher);
    }

    /**
     * Sixteen bytes match the 32-character prefix that a(String) strips off, at two characters per
     * byte.
     */
    public static byte[] a() {
        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[16];
        random.nextBytes(iv);

        return iv;
    }

    /**
     * An empty or null IV returns cipherHex unchanged, which may be null. A null cipherHex becomes
     * an empty suffix, so the result is just the encoded IV.
     */
    public static String a(byte[] iv, String cipherHex) {
        if (iv == null || iv.length == 0) {
            return cipherHex;
        }

        String ciphertextHex = "";
        if (cipherHex != null) {
            ciphertextHex = cipherHex;
        }

        return e.a(iv).concat(ciphertextHex);
    }
}
