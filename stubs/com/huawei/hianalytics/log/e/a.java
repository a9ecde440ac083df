// Stand-in for the Huawei HiAnalytics SDK's short-named file helper com.huawei.hianalytics.log.e.a: deletes a file or a whole directory.
package com.huawei.hianalytics.log.e;

import java.io.File;

public class a {

    public static void a(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                a(child);
            }
        }
        if (!file.delete()) {
            com.huawei.hianalytics.g.b.c("HiAnalytics", "delete failed");
        }
    }
}
