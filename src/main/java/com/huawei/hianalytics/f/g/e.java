/*
 * Converts between bytes and text and produces random key material. a(String) decodes two
 * characters per byte by looking up each character's index in a table string from StringCrypto.
 * a(byte[]) passes encoding to util.c.a. a() and b() draw 16 and 128 bytes from SecureRandom and
 * encode them through a(byte[]).
 */
package com.huawei.hianalytics.f.g;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.Locale;

import app.download.ipc.StringCrypto;

/**
 * 16进制转换工具类
 */
public abstract class e {

    public static String c() {
        return StringCrypto.decryptString("");
    }

    public static String d() {
        return StringCrypto.decryptString("");
    }

    /**
     * 返回字符在字符表中的下标
     */
    private static byte a(char ch) {
        // A character missing from the table gives index -1. In a(String), -1 as the high part
        // yields 0xF0 OR the low part, and -1 as the low part yields 0xFF.
        return (byte) StringCrypto.decryptString("").indexOf(ch);
    }

    /**
     * 生成16字节随机值
     */
    public static String a() {
        SecureRandom random = new SecureRandom();

        byte[] keyBytes = new byte[16];
        random.nextBytes(keyBytes);
        return a(keyBytes);
    }

    /**
     * 生成128字节随机值
     */
    public static String b() {
        SecureRandom random = new SecureRandom();

        byte[] keyBytes = new byte[128];
        random.nextBytes(keyBytes);
        return a(keyBytes);
    }

    /**
     * 字节转16进制
     */
    public static String a(byte[] bytes) {
        return com.huawei.hianalytics.util.c.a(bytes);
    }

    /**
     * 16进制转字节
     */
    public static byte[] a(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return new byte[0];
        }

        // Locale.ENGLISH keeps the case mapping the same whatever the device locale is.
        hex = hex.toUpperCase(Locale.ENGLISH);
        // For odd lengths the last character is ignored; for example, 5 characters give 2 bytes.
        int len = (hex.length() / 2);

        char[] hexChars = hex.toCharArray();
        byte[] byteData = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;

            int highIndex = pos;
            int lowIndex = pos + 1;

            // The high index is shifted left 4 bits and ORed with the low index; for example,
            // indices 1 and 10 give 0x1A, which is 26.
            byte bb = (byte) ((a(hexChars[highIndex])) << 4 | a(hexChars[lowIndex]));
            byteData[i] = bb;
        }

        return byteData;
    }

}
