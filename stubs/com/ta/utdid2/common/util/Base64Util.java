// Stand-in for the Alibaba UTDID SDK type com.ta.utdid2.common.util.Base64Util (not served here): only the members this tree calls. Real Base64 over android.util.Base64.
package com.ta.utdid2.common.util;

import android.util.Base64;

public class Base64Util {

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
