/*
 * Computes message digests of files and strings and renders them as hex text, and also converts
 * hex text back to bytes. Each encode path feeds bytes to MessageDigest and passes the digest to
 * byteArrayToHexString, which looks up each half-byte in HEX_DIGITS. Errors are absorbed:
 * encode(File) returns an empty string, encode(String) returns its input, and encodeBase64String
 * logs and returns null.
 */
package com.qq.e.comm.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.download.ipc.StringCrypto;

public class Md5Util {
    private static final String[] HEX_DIGITS = new String[]{StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")};

    /**
     * A null file returns "", and so does any open, read or digest failure, so an error never
     * reaches the caller as an exception.
     */
    public static String encode(File file) {
        if (file == null) {
            return "";
        }
        FileInputStream fileInputStream = null;
        String byteArrayToHex;
        try {
            MessageDigest instance = MessageDigest.getInstance(StringCrypto.decryptString(""));
            fileInputStream = new FileInputStream(file);
            byte[] bArr = new byte[1024];
            // Reads in 1024-byte blocks and finishes the digest once read reports 0 or end of
            // stream.
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read > 0) {
                    instance.update(bArr, 0, read);
                } else {
                    byteArrayToHex = byteArrayToHexString(instance.digest());
                    break;
                }
            }
        } catch (Exception e2) {
            byteArrayToHex = "";
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e3) {
                }
            }
        }
        return byteArrayToHex;
    }

    public static String byteArrayToHexString(byte[] bArr) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bArr.length; i++) {
            // Java bytes are signed, so -1 becomes 255 here; 255 then splits into 255/16 = 15 and
            // 255%16 = 15, which gives two table lookups per byte.
            int i2 = bArr[i];
            if (i2 < 0) {
                i2 += 256;
            }
            stringBuffer.append(HEX_DIGITS[i2 / 16] + HEX_DIGITS[i2 % 16]);
        }
        return stringBuffer.toString();
    }

    /**
     * On failure the method returns its input unchanged, or null for null input, because new
     * String(null) throws before str is assigned.
     */
    public static String encode(String string) {
        String str = null;
        try {
            str = new String(string);
            return byteArrayToHexString(MessageDigest.getInstance(StringCrypto.decryptString("")).digest(str.getBytes(StringCrypto.decryptString(""))));
        } catch (Exception e) {
            return str;
        }
    }

    public static String encodeBase64String(String string) {
        // The text is Base64-decoded first, so the digest covers the raw bytes and not the encoded
        // characters.
        byte[] decode = Base64.decode(string, Base64.DEFAULT);
        try {
            return byteArrayToHexString(MessageDigest.getInstance(StringCrypto.decryptString("")).digest(decode));
        } catch (Exception e) {
            GDTLogger.e(StringCrypto.decryptString(""), e);
            return null;
        }
    }

    public static byte[] hexStringtoByteArray(String string) {
        // Odd-length input returns null; each pair of characters forms one byte, high nibble
        // first.
        if (string.length() % 2 != 0) {
            return null;
        }
        byte[] bArr = new byte[(string.length() / 2)];
        int i = 0;
        while (i < string.length() - 1) {
            int high = Character.toLowerCase(string.charAt(i));
            int low = Character.toLowerCase(string.charAt(i + 1));
            // '0'..'9' map to 0..9, anything above '9' is treated as 'a'-based
            if (high <= 57) {
                high -= 48;
            } else {
                high = high - 97 + 10;
            }
            // Example "ff": 'f' is 102, so 102-97+10 = 15 and 15<<4 = 240; adding the low 15 gives
            // 255, which is reduced by 256 to -1 so it fits a signed byte.
            int digit = high << 4;
            if (low <= 57) {
                low -= 48;
            } else {
                low = low - 97 + 10;
            }
            digit = low + digit;
            if (digit > 127) {
                digit -= 256;
            }
            bArr[i / 2] = (byte) digit;
            i += 2;
        }
        return bArr;
    }
}
