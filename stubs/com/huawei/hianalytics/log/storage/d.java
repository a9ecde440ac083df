// Stand-in for the Huawei HiAnalytics SDK's short-named closer com.huawei.hianalytics.log.storage.d: closes a stream quietly (the tree's log.storage.NetworkHelper.closeQuietly).
package com.huawei.hianalytics.log.storage;

import java.io.Closeable;

public final class d {

    private d() {
    }

    public static void a(int code, Closeable closeable) {
        NetworkHelper.closeQuietly(code, closeable);
    }
}
