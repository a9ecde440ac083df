/*
 * Tests whole strings against one decoded regular expression and replaces matches of another.
 */
package app.download.ipc;

import android.text.TextUtils;

public class RegexUtil {
    public static boolean isMatchingPattern(String urlLink){
        String pattern = StringCrypto.decryptString("");
        // String.matches needs the entire string to match; null or empty input is false.
        if (!TextUtils.isEmpty(urlLink) && urlLink.matches(pattern)) {
            return true;
        }
        return false;
    }

    public static String replaceMatches(String info){
        try {
            // Any exception, including an invalid pattern, is swallowed and the input is returned
            // unchanged; null info is returned as null.
            info = info.replaceAll(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (Exception e) {
        }
        return info;
    }
}
