// Stand-in for the Huawei HMS SDK type com.huawei.hms.util.IoUtils (not served here): only the members this tree calls.
package com.huawei.hms.util;

public class IoUtils {
}
