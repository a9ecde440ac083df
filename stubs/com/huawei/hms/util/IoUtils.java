// Stand-in for the Huawei HMS SDK helper com.huawei.hms.util.IoUtils: closes streams through the tree's com.huawei.hms.c.e.
package com.huawei.hms.util;

import java.io.InputStream;

public class IoUtils {

    public static void closeQuietly(InputStream input) {
        com.huawei.hms.c.e.a(input);
    }
}
