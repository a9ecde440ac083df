/*
 * Hashes a string with the algorithm and charset named by StringCrypto.decryptString and formats
 * each digest byte with a format string from the same source. Every failure is logged and turned
 * into null. lowerHexDigest reuses hexDigest and only lowercases its output.
 */
package com.huawei.updatesdk.sdk.util.digest;

import com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog;
import com.huawei.updatesdk.sdk.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.IllegalFormatException;
import java.util.Locale;

import app.download.ipc.StringCrypto;

public abstract class DigestUtils {
    private static String TAG = StringCrypto.decryptString("");

    public static String hexDigest(String message) {
        // Null, empty and whitespace-only messages return null without logging.
        if (StringUtils.isBlank(message)) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringCrypto.decryptString(""));
            messageDigest.update(message.getBytes(StringCrypto.decryptString("")));
            StringBuffer stringBuffer = new StringBuffer();
            // Each digest byte is formatted on its own and appended in digest order.
            for (byte curByte : messageDigest.digest()) {
                stringBuffer.append(String.format(StringCrypto.decryptString(""), Byte.valueOf(curByte)));
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            HiAppLog.warn(TAG, StringCrypto.decryptString(""));
            return null;
        } catch (UnsupportedEncodingException e) {
            HiAppLog.warn(TAG, StringCrypto.decryptString(""));
            return null;
        } catch (IllegalFormatException e) {
            HiAppLog.warn(TAG, StringCrypto.decryptString(""));
            return null;
        } catch (Exception e) {
            HiAppLog.warn(TAG, StringCrypto.decryptString(""));
            return null;
        }
    }

    public static String lowerHexDigest(String message) {
        String digest = hexDigest(message);
        // A null from hexDigest passes through, so blank input and failures both give null.
        if (digest == null) {
            return null;
        }
        // Lowercasing uses the device's default locale.
        return digest.toLowerCase(Locale.getDefault());
    }
}
