// Stand-in for the Huawei HiAnalytics SDK's short-named key wrapper com.huawei.hianalytics.f.g.f: the report key encrypted for the server. The server's public key is not held here, so there is none (empty).
package com.huawei.hianalytics.f.g;

public interface f {

    static String a(String key) {
        return "";
    }
}
