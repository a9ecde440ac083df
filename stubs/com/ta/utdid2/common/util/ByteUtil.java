// Stand-in for the Alibaba UTDID SDK type com.ta.utdid2.common.util.ByteUtil (not served here): only the members this tree calls. Real int-to-bytes helper (big-endian).
package com.ta.utdid2.common.util;

public class ByteUtil {

    public static byte[] getBytes(int i) {
        return new byte[] {(byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) i};
    }
}
