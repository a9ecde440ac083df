// Stand-in for the Alibaba UTDID SDK type com.ta.utdid2.device3.util.Base64Legacy (not served here): only the members this tree calls. Real Base64 over android.util.Base64.
package com.ta.utdid2.device3.util;

import android.util.Base64;

public class Base64Legacy {

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
