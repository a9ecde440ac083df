// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.b: deletes a file.
package com.huawei.hianalytics.util;

import java.io.File;

public abstract class b {

    public static void a(File file) {
        if (file != null && file.exists() && !file.delete()) {
            com.huawei.hianalytics.g.b.c("HiAnalytics", "file delete failed");
        }
    }
}
