/*
 * Hashes a file's contents with a named MessageDigest algorithm and returns the digest as
 * uppercase hex via ByteArrayBuilder.toHex, plus a close helper that logs instead of throwing.
 * computeFileDigest streams the file in 1024-byte reads, so memory use does not grow with file
 * size. An unknown algorithm, a missing file, read errors and the argument or index errors it
 * catches are logged, and then null is returned.
 */
package com.huawei.updatesdk.sdk.util;

import com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.download.ipc.StringCrypto;

public abstract class FileDigests {
    public static String computeFileDigest(String filePath, String algorithm) {
        String result = null;
        // A null path returns null before the algorithm lookup, so nothing is logged.
        if (filePath == null) {
            return null;
        }
        long filedSize = 0;
        long fieldWrite = 0;
        MessageDigest messageDigest = null;
        FileInputStream fileInputStream = null;
        try {
            messageDigest = MessageDigest.getInstance(algorithm);
            fileInputStream = new FileInputStream(filePath);
            byte[] readBuffer = new byte[1024];
            while (true) {
                // read returns this chunk's byte count, or -1 at end of file. Only that count is
                // hashed, so leftover bytes from an earlier, longer read never reach the digest.
                fieldWrite = (long) fileInputStream.read(readBuffer);
                if (fieldWrite == -1) {
                    break;
                }
                messageDigest.update(readBuffer, 0, (int) fieldWrite);
                filedSize += fieldWrite;
            }
            // An empty file leaves the result null, the same as a failure, so callers cannot tell
            // an empty file from an error.
            if (filedSize > 0) {
                result = ByteArrayBuilder.toHex(messageDigest.digest());
            }
        } catch (NoSuchAlgorithmException e3) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e3);
        } catch (FileNotFoundException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        } catch (IOException e2) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e2);
        } catch (IllegalArgumentException e5) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e5);
        } catch (IndexOutOfBoundsException e4) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e4);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    HiAppLog.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }
        return result;
    }

    /**
     * Null is ignored and an IOException from close is logged, never rethrown, so this can sit in
     * finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
            }
        }
    }
}
