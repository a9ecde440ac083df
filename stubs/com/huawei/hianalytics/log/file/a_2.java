// Stand-in for the Huawei HiAnalytics SDK's short-named log file helper com.huawei.hianalytics.log.file.a_2: the same as the tree's com.huawei.hianalytics.log.f.a_2.
package com.huawei.hianalytics.log.file;

import java.io.File;

public final class a_2 {

    private a_2() {
    }

    public static File[] a(String root) {
        return com.huawei.hianalytics.log.f.a_2.a(root);
    }

    public static void a(String path, int maxSpace) {
        com.huawei.hianalytics.log.f.a_2.a(path, maxSpace);
    }

    public static boolean a(File[] files, int number) {
        return com.huawei.hianalytics.log.f.a_2.a(files, number);
    }

    public static class a extends com.huawei.hianalytics.log.f.a_2.a {
    }
}
