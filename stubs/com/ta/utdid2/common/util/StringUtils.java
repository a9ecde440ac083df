// Stand-in for the Alibaba UTDID SDK type com.ta.utdid2.common.util.StringUtils (not served here): only the members this tree calls. Real string helpers.
package com.ta.utdid2.common.util;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The same hash as String.hashCode, 0 for null. */
    public static int hash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + s.charAt(i);
        }
        return h;
    }
}
