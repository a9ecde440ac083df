/*
 * String helpers: null-safe blank and empty checks, URL encoding followed by substring
 * substitutions, a test for text wrapped in start and end markers, and a full match against one
 * precompiled pattern.
 */
package com.huawei.updatesdk.sdk.util;

import com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import app.download.ipc.StringCrypto;

public abstract class StringUtils {
    /**
     * Compiled once at class load and shared by every matchesPattern call.
     */
    private static final Pattern MATCH_PATTERN = Pattern.compile(StringCrypto.decryptString(""));

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String urlEncode(String str) {
        if (str == null) {
            return null;
        }
        // Input equal to this marker string is returned unchanged, without encoding.
        if (StringCrypto.decryptString("").equals(str)) {
            return str;
        }
        String result = null;
        try {
            // Encoding runs first, then three replace calls run in order on the encoded text, each
            // swapping one substring for another.
            return URLEncoder.encode(str, StringCrypto.decryptString("")).replace(StringCrypto.decryptString(""), StringCrypto.decryptString("")).replace(StringCrypto.decryptString(""), StringCrypto.decryptString("")).replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (UnsupportedEncodingException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
            return result;
        }
    }

    public static boolean isWrapped(String input) {
        // Surrounding whitespace is trimmed before both markers are checked. Null gives false.
        return (input == null || !input.trim().startsWith(StringCrypto.decryptString("")) || !input.trim().endsWith(StringCrypto.decryptString(""))) ? false : true;
    }

    public static boolean matchesPattern(String input) {
        // Input must not be null; Pattern.matcher throws NullPointerException for it.
        return MATCH_PATTERN.matcher(input).matches();
    }
}
