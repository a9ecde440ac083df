/*
 * Hex-encodes byte arrays and computes digests of strings and files, using an algorithm name and
 * charset taken from StringCrypto. Every digest passes through toHexStringRange, which emits two
 * lowercase hex digits per byte. md5 and md5File return null on any exception. md5OrEmpty returns
 * an empty string only for the two checked exceptions it catches, so a null argument still throws
 * NullPointerException from it.
 */
package com.bytedance.sdk.openadsdk.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class Md5Utils {

    //值 的16进制表示 的 字符
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    //整个数组 的16进制表示字符串， 相当于 toHexStringRange(bytes, 0, bytes.length)

    public static String toHexString(byte [] bytes) {
        if(null == bytes) {
            throw new NullPointerException(StringCrypto.decryptString(""));
        }
        return toHexStringRange(bytes, 0, bytes.length);
    }

    //指定byte 数组的特定范围的 16 进制表示
    public static String toHexStringRange(byte[] bytes, int start, int len) {
        if (null == bytes) {
            throw new NullPointerException(StringCrypto.decryptString(""));
        }

        // Rejects a negative start or a range running past the end. A negative len is not checked
        // here and fails when the char array is allocated.
        if(start<0 || start+len>bytes.length){
            throw new IndexOutOfBoundsException();
        }

        final int size = len*2 ;
        char[] chars = new char[size];
        int c =0;
        for(int i=0; i<len; i++) {
            // Masking with 0xFF stops sign extension from producing a negative table index. For
            // example, byte -1 becomes 255 and gives "ff", and 0x0A gives "0a".
            final int b = bytes[i+start] & 0xFF;
            chars[c++] = HEX_DIGITS[b>>>4];
            chars[c++] = HEX_DIGITS[b&0xF];
        }
        return new String(chars,0,chars.length);
    }



    public static String md5File(File file) {
        FileInputStream fis = null;

        try {
            MessageDigest digest = MessageDigest.getInstance(StringCrypto.decryptString(""));
            if (digest == null) {
                return null;
            }
            fis = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Reads 8192-byte chunks until read returns -1 at end of file; the finally block
            // closes the stream on success and on failure alike.
            while ((len = fis.read(buffer, 0, buffer.length)) > 0) {
                digest.update(buffer, 0, len);
            }
            byte[] sig = digest.digest();
            return toHexString(sig);
        } catch (Exception e) {
            //ignore
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    //ignore
                }
            }
        }
    }

    public static String md5(String content) {
        try {
            // Null and empty input both give null, whereas md5OrEmpty hashes an empty string and
            // returns its digest.
            if(content==null||content.length()==0){
                return null;
            }
            MessageDigest md5_algorithm = MessageDigest.getInstance(StringCrypto.decryptString(""));
            md5_algorithm.update(content.getBytes(StringCrypto.decryptString("")));
            byte[] md5_digest = md5_algorithm.digest();
            return toHexString(md5_digest);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike md5, this method does not special-case empty input, and it returns an empty string
     * after reporting a missing algorithm or charset.
     */
    public static String md5OrEmpty(String content) {
        try {
            MessageDigest md5_algorithm = MessageDigest.getInstance(StringCrypto.decryptString(""));
            md5_algorithm.update(content.getBytes(StringCrypto.decryptString("")));
            byte[] md5_digest = md5_algorithm.digest();
            return toHexString(md5_digest);
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter2.report(e);
        } catch (UnsupportedEncodingException e) {
            ErrorReporter2.report(e);
        }
        return "";
    }
}
