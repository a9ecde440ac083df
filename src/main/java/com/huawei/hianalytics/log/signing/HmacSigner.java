/*
 * Computes a keyed MAC over a string and returns it as Base64 without line wraps. The message and
 * the key are turned into bytes with a constant charset, and the MAC algorithm name comes from a
 * constant.
 */
package com.huawei.hianalytics.log.signing;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.h.Logger;

public abstract class HmacSigner {
    public static String signToBase64(String paramsJson, String secret) {

        // When computeMac fails it returns an empty array, so the result is then an empty string.
        byte[] signature = Base64.encode(computeMac(paramsJson, secret), Base64.NO_WRAP);
        if (null == signature) {
            return null;
        }
        return new String(signature, Charset.forName(StringCrypto.decryptString("")));
    }

    private static byte[] computeMac(String paramsJson, String secret) {
        byte[] data = paramsJson.getBytes(Charset.forName(StringCrypto.decryptString("")));
        byte[] key = secret.getBytes(Charset.forName(StringCrypto.decryptString("")));
        SecretKeySpec signingKey = new SecretKeySpec(key, StringCrypto.decryptString(""));
        try {
            // Create a Mac for the key's algorithm
            Mac mac = Mac.getInstance(signingKey.getAlgorithm());
            mac.init(signingKey);
            return mac.doFinal(data);
        } catch (NoSuchAlgorithmException unused) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (InvalidKeyException unused2) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        // Reached only after a logged failure, so callers get an empty array instead of an
        // exception.
        return new byte[0];
    }
}
