// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.dataguard.FileStore: reads and deletes the SDK's small files (the tree's com.huawei.hianalytics.f.g.d).
package com.huawei.hianalytics.dataguard;

import android.content.Context;

public class FileStore {

    public static String readFile(Context context, String name) {
        return com.huawei.hianalytics.f.g.d.a(context, name);
    }

    public static void deleteFile(Context context, String name) {
        com.huawei.hianalytics.f.g.d.b(context, name);
    }
}
