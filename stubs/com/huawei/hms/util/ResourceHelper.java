// Stand-in for the Huawei HMS SDK helper com.huawei.hms.util.ResourceHelper: looks resources up by name through the tree's com.huawei.hms.c.h.
package com.huawei.hms.util;

public class ResourceHelper extends com.huawei.hms.c.h {

    public static int getStringId(String name) {
        return c(name);
    }
}
