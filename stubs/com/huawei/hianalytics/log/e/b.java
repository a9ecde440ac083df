// Stand-in for the Huawei HiAnalytics SDK's short-named hash helper com.huawei.hianalytics.log.e.b: the digest (hex) of an id (log.storage.b).
package com.huawei.hianalytics.log.e;

public class b {

    public static String a(String text) {
        return com.huawei.hianalytics.log.storage.b.a(text);
    }
}
