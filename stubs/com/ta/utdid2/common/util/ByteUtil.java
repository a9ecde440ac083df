// Stand-in for the Alibaba UTDID SDK type com.ta.utdid2.common.util.ByteUtil (not served here): only the members this tree calls.
package com.ta.utdid2.common.util;

public class ByteUtil {
}
