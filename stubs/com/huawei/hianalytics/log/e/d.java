// Stand-in for the Huawei HiAnalytics SDK's short-named closer com.huawei.hianalytics.log.e.d: closes a stream quietly (the tree's log.storage.NetworkHelper.closeQuietly).
package com.huawei.hianalytics.log.e;

import java.io.Closeable;

public class d {

    public static void a(int code, Closeable closeable) {
        com.huawei.hianalytics.log.storage.NetworkHelper.closeQuietly(code, closeable);
    }
}
