/*
 * Static helpers with no shared state: rotating a string, deriving a hex key, cutting a timestamp
 * down to a date pattern, mapping type codes to labels, and expanding key names with suffixes. Key
 * derivation runs in two steps: deriveKey XORs four hex-decoded parts into a password, then pbkdf2
 * stretches it with a hex salt. Both steps use HexUtil for hex conversion.
 */
package com.huawei.hianalytics.dataguard;

import android.text.TextUtils;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import com.huawei.hianalytics.h.Logger;

import app.download.ipc.StringCrypto;

public abstract class CryptoUtil2 {
    /**
     * Rotates right one character per step by moving the last character to the front, so "abcd"
     * with count 1 gives "dabc" and with count 2 gives "cdab"; a zero or negative count skips the
     * loop and returns the input.
     */
    public static String rotateString(String str, int count) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Any count at least the length returns the string unchanged, so "ab" with count 5 stays
        // "ab" rather than being rotated by 5 mod 2.
        if (str.length() <= count) {
            return str;
        }
        for (int step = 0; step < count; step++) {
            int length = str.length();
            str = str.substring(length - 1, length) + str.substring(0, length - 1);
        }
        return str;
    }

    public static String getDefaultKey() {
        return StringCrypto.decryptString("");
    }

    /**
     * Formats time with the pattern in the default locale and time zone, then parses the result
     * back, which drops every field the pattern omits; with "yyyy-MM-dd" the result is local
     * midnight of that day. A parse failure logs and returns 0, while an invalid pattern throws
     * IllegalArgumentException from the constructor.
     */
    public static long parseDateToMillis(String pattern, long time) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            return simpleDateFormat.parse(simpleDateFormat.format(Long.valueOf(time))).getTime();
        } catch (ParseException e) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return 0;
        }
    }

    public static String getLabel(int type) {
        switch (type) {
            case 0:
                return StringCrypto.decryptString("");
            case 1:
                return StringCrypto.decryptString("");
            case 2:
                return StringCrypto.decryptString("");
            case 3:
                return StringCrypto.decryptString("");
            default:
                return StringCrypto.decryptString("");
        }
    }

    /**
     * The password is the position-by-position XOR of the four decoded parts, so their order does
     * not matter. It is cut to the shortest part: lengths 16, 16, 16 and 8 give an 8-character
     * password.
     */
    public static String deriveKey(String part1, String part2, String part3, String part4, String salt) {
        byte[] bytes1 = HexUtil.fromHex(part1);
        byte[] bytes2 = HexUtil.fromHex(part2);
        byte[] bytes3 = HexUtil.fromHex(part3);
        byte[] bytes4 = HexUtil.fromHex(part4);
        char[] password = new char[Math.min(Math.min(Math.min(bytes1.length, bytes2.length), bytes3.length), bytes4.length)];
        for (int i = 0; i < password.length; i++) {
            // Bytes are sign-extended before the XOR, so a negative result such as -128 becomes
            // the char 0xFF80, not 0x80.
            password[i] = (char) (bytes1[i] ^ bytes2[i] ^ bytes3[i] ^ bytes4[i]);
        }
        return pbkdf2(password, HexUtil.fromHex(salt));
    }

    /**
     * Runs 10000 iterations and produces a 128-bit (16-byte) key, returned through HexUtil.toHex;
     * it returns null when the algorithm or key spec is rejected, so callers must handle null.
     */
    private static String pbkdf2(char[] password, byte[] salt) {
        String message;
        String tag;
        try {
            return HexUtil.toHex(SecretKeyFactory.getInstance(StringCrypto.decryptString("")).generateSecret(new PBEKeySpec(password, salt, 10000, 128)).getEncoded());
        } catch (InvalidKeySpecException e) {
            tag = StringCrypto.decryptString("");
            message = "";
            Logger.error(tag, StringCrypto.decryptString(message));
            return null;
        } catch (NoSuchAlgorithmException e) {
            tag = StringCrypto.decryptString("");
            message = "";
            Logger.error(tag, StringCrypto.decryptString(message));
            return null;
        }
    }

    /**
     * The input keys themselves are not added to the result. A key equal to the special constant
     * adds one fixed value, and any other key adds three suffixed variants, built the same way as
     * in PreferenceUtil.clearKey. Null or empty input returns a new empty set.
     */
    public static Set<String> expandKeys(Set<String> keys) {
        if (keys == null || keys.size() == 0) {
            return new HashSet();
        }
        // Sized for one entry per key, although up to three are added per key; equal variants
        // collapse into one entry.
        HashSet hashSet = new HashSet(keys.size());
        for (String key : keys) {
            String expanded;
            if (!key.equals(StringCrypto.decryptString(""))) {
                String firstKey = key + StringCrypto.decryptString("") + StringCrypto.decryptString("");
                String secondKey = key + StringCrypto.decryptString("") + StringCrypto.decryptString("");
                expanded = key + StringCrypto.decryptString("") + StringCrypto.decryptString("");
                hashSet.add(firstKey);
                hashSet.add(secondKey);
            } else {
                expanded = StringCrypto.decryptString("");
            }
            hashSet.add(expanded);
        }
        return hashSet;
    }
}
