// Stand-in for the Huawei HMS SDK helper com.huawei.hms.util.ResourceUtils: looks resources up by name through the tree's com.huawei.hms.c.h.
package com.huawei.hms.util;

public class ResourceUtils extends com.huawei.hms.c.h {

    public static int getStringId(String name) {
        return c(name);
    }

    public static String getString(String name) {
        return d(name);
    }
}
