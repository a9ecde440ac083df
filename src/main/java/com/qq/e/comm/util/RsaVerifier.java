/*
 * Checks signatures by decrypting them with one built-in public key and comparing the result with
 * an expected digest string. The private constructor parses the key once, and getInstance returns
 * the single instance held by InstanceHolder, which the JVM initializes on first access. verifyMd5
 * hashes the content with Md5Util.encode and passes the result to verifyDigest.
 */
package com.qq.e.comm.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.download.ipc.StringCrypto;

public class RsaVerifier {
    private PublicKey publicKey;
    private final boolean keyLoaded;

    /**
     * A failure while parsing the key leaves keyLoaded false, so every later verifyDigest call
     * returns false instead of throwing.
     */
    private RsaVerifier() {
        boolean loaded = false;
        try {
            this.publicKey = parsePublicKey(StringCrypto.decryptString(""));
            loaded = true;
        } catch (Throwable th) {
        }
        this.keyLoaded = loaded;
    }

    public static RsaVerifier getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // Decrypts a Base64-encoded signature with the public key.
    private String decrypt(String string) {
        if (this.publicKey != null) {
            byte[] decode = Base64.decode(string, Base64.DEFAULT);
            try {
                Cipher instance = Cipher.getInstance(StringCrypto.decryptString(""));
                // Mode 2 is Cipher.DECRYPT_MODE; the output is decoded with a charset named by
                // StringCrypto and then trimmed before the comparison.
                instance.init(2, this.publicKey);
                return new String(instance.doFinal(decode), StringCrypto.decryptString("")).trim();
            } catch (Throwable th) {
                GDTLogger.e(StringCrypto.decryptString(""), th);
                return null;
            }
        }
        return null;
    }

    private static PublicKey parsePublicKey(String string) throws Exception {
        try {
            return KeyFactory.getInstance(StringCrypto.decryptString("")).generatePublic(new X509EncodedKeySpec(Base64.decode(string, Base64.DEFAULT)));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringCrypto.decryptString(""));
        } catch (InvalidKeySpecException e2) {
            throw new Exception(StringCrypto.decryptString(""));
        } catch (NullPointerException e3) {
            throw new Exception(StringCrypto.decryptString(""));
        }
    }

    /**
     * The first argument is the Base64 signature; the second is the content whose hex digest must
     * match the decrypted signature.
     */
    public final boolean verifyMd5(String string, String string2) {
        return verifyDigest(string, Md5Util.encode(string2));
    }

    // Fails when the public key could not be loaded.
    public final boolean verifyDigest(String string, String string2) {
        if (StringUtil.isEmpty(string2)) {
            return false;
        }
        if (!this.keyLoaded) {
            return false;
        }
        String decrypted = decrypt(string);
        // A null from decrypt, after a cipher error or when no key is set, compares unequal and
        // gives false.
        boolean equals = string2.equals(decrypted);
        GDTLogger.d(new StringBuilder(StringCrypto.decryptString("")).append(equals).append(StringCrypto.decryptString("")).append(string2).append(StringCrypto.decryptString("")).append(decrypted).toString());
        return equals;
    }

    static final class InstanceHolder {
        public static final RsaVerifier INSTANCE = new RsaVerifier();
    }
}
