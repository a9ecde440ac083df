// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.FileUtil: deletes a file (util.b).
package com.huawei.hianalytics.util;

import java.io.File;

public class FileUtil {

    public static void deleteFile(File file) {
        b.a(file);
    }
}
