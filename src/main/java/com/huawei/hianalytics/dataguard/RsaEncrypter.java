/*
 * Encrypts a string with an RSA public key and returns hex text, or "" on failure. encrypt calls
 * encryptToBase64, which encodes the text in a charset from StringCrypto and passes the bytes to
 * rsaEncrypt. rsaEncrypt builds an X.509 public key from hex assembled from KeyConfig, a constant
 * and HexUtil.getSecondaryName, and encrypts with Cipher. Each crypto failure is logged and turned
 * into EncryptException, which encrypt catches.
 */
package com.huawei.hianalytics.dataguard;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.huawei.hianalytics.core.config.KeyConfig;
import com.huawei.hianalytics.h.Logger;

import app.download.ipc.StringCrypto;

public class RsaEncrypter {
    /**
     * Carries only a fixed message and no cause; the specific failure appears only in the log line
     * written just before it is thrown.
     */
    public static class EncryptException extends Exception {
        public EncryptException() {
            super(StringCrypto.decryptString(""));
        }
    }

    /**
     * Never throws EncryptException: any crypto failure yields "", which callers must treat as
     * failure. A null text still throws NullPointerException from getBytes.
     */
    public static String encrypt(String text) {
        String encrypted;
        try {
            encrypted = encryptToBase64(text);
        } catch (EncryptException e) {
            String tag = StringCrypto.decryptString("");
            String message = StringCrypto.decryptString("");
            encrypted = "";
            Logger.warn(tag, message);
        }
        return encrypted;
    }

    private static byte[] rsaEncrypt(byte[] data) throws EncryptException {
        try {
            PublicKey loadPublicKey = loadPublicKey(KeyConfig.getPublicKeyPrefix() + StringCrypto.decryptString("") + HexUtil.getSecondaryName());
            // A null key is routed into the UnsupportedEncodingException handler so it ends as
            // EncryptException like the other failures.
            if (loadPublicKey == null) {
                throw new UnsupportedEncodingException();
            }
            Cipher instance = Cipher.getInstance(StringCrypto.decryptString(""));
            // Mode 1 is Cipher.ENCRYPT_MODE; doFinal failures, such as data too long for the key,
            // reach the handlers below.
            instance.init(1, loadPublicKey);
            return instance.doFinal(data);
        } catch (UnsupportedEncodingException e) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            throw new EncryptException();
        } catch (NoSuchAlgorithmException e) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            throw new EncryptException();
        } catch (InvalidKeyException e) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            throw new EncryptException();
        } catch (NoSuchPaddingException e) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            throw new EncryptException();
        } catch (BadPaddingException e) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            throw new EncryptException();
        } catch (InvalidKeySpecException e) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            throw new EncryptException();
        } catch (IllegalBlockSizeException e) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            throw new EncryptException();
        }
    }

    /**
     * The result comes from HexUtil.toHex, not Base64, and an unsupported charset name becomes
     * EncryptException.
     */
    private static String encryptToBase64(String text) throws EncryptException {
        try {
            return HexUtil.toHex(rsaEncrypt(text.getBytes(StringCrypto.decryptString(""))));
        } catch (UnsupportedEncodingException e) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            throw new EncryptException();
        }
    }

    private static PublicKey loadPublicKey(String keyHex) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // keyHex is decoded to DER bytes and read as an X.509 SubjectPublicKeyInfo for the key
        // algorithm named by StringCrypto.
        return KeyFactory.getInstance(StringCrypto.decryptString("")).generatePublic(new X509EncodedKeySpec(HexUtil.fromHex(keyHex)));
    }
}
