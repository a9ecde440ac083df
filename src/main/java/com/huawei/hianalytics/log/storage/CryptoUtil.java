/*
 * Provides hex-encoded message digests and key bytes, and random 16-byte keys and IVs that fit
 * createCipher's key and iv parameters. Algorithm, transformation and charset names come from
 * constants. Failures are logged and returned as an empty string or null rather than thrown, so
 * callers have to check results.
 */
package com.huawei.hianalytics.log.storage;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.h.Logger;
import com.huawei.hianalytics.util.HexUtil;

public class CryptoUtil {
    /**
     * Null or empty input returns an empty string without hashing. Each call creates its own
     * MessageDigest, so calls share no state.
     */
    public static String digestHex(String paramsJson) {
        if (TextUtils.isEmpty(paramsJson)) {
            return "";
        }

        try {
            MessageDigest digestInstance = MessageDigest.getInstance(StringCrypto.decryptString(""));
            digestInstance.update(paramsJson.getBytes(StringCrypto.decryptString("")));
            byte[] digest = digestInstance.digest();
            return HexUtil.toHex(digest);
        } catch (NoSuchAlgorithmException unused) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (UnsupportedEncodingException unused) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        // Reached only when the algorithm or charset is unavailable. It is the same empty string
        // as for empty input, so callers cannot tell the two cases apart.
        return "";
    }

    public static String keyToHex(Key key) {
        return HexUtil.toHex(key.getEncoded());
    }

    /**
     * mode is a Cipher mode constant such as Cipher.ENCRYPT_MODE. A null return means the
     * transformation, padding, key or IV was rejected, and the reason is only logged.
     */
    public static Cipher createCipher(int mode, Key key, byte[] iv) {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(StringCrypto.decryptString(""));
            cipher.init(mode, key, ivParameterSpec);
            return cipher;
        } catch (NoSuchPaddingException unused) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (NoSuchAlgorithmException unused2) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (InvalidAlgorithmParameterException unused3) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (InvalidKeyException unused4) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        return null;
    }

    /**
     * Each call returns 16 new random bytes from a new SecureRandom, for use as the
     * IvParameterSpec in createCipher.
     */
    public static byte[] randomIv() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] iv = new byte[16];
        secureRandom.nextBytes(iv);
        return iv;
    }

    public static Key generateKey() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[16];
        secureRandom.nextBytes(bytes);
        // The 16 random bytes give a 128-bit key; the algorithm name comes from a constant.
        return new SecretKeySpec(bytes, StringCrypto.decryptString(""));
    }
}
