// Stand-in for the Alibaba UTDID SDK type com.ta.utdid2.device3.util.StringUtils (not served here): only the members this tree calls. Real string helper.
package com.ta.utdid2.device3.util;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
