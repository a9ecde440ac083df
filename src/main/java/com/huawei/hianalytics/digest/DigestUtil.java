/*
 * Hashes the concatenation of two strings and the current time in milliseconds, then passes that
 * timestamp and the digest bytes to an optional callback. The algorithm name and the charset both
 * come from StringCrypto.decrypt.
 */
package com.huawei.hianalytics.digest;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.download.ipc.StringCrypto;

public abstract class DigestUtil {

    public static void computeDigest(String first, String second, DigestCallback callback) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(StringCrypto.decrypt(""));
        long ts = System.currentTimeMillis();
        // The timestamp goes after both inputs and is handed back with the digest, so a receiver
        // can rebuild the exact hashed input.
        String sig = new StringBuilder().append(first).append(second).append(ts).toString();

        try {
            byte result[] = md.digest(sig.getBytes(StringCrypto.decrypt("")));
            // With a null callback the digest is still computed and then dropped.
            if (callback != null) {
                callback.onDigest(ts, result);
            }
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset only logs a warning, and the callback is not called.
            Log.w(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        }

    }

    public interface DigestCallback {
        void onDigest(long ts, byte[] digest);
    }
}
