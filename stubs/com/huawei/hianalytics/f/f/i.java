// Stand-in for the Huawei HiAnalytics SDK's short-named id source com.huawei.hianalytics.f.f.i: turns the system's cached id into the udid in use (as it is; empty stays empty).
package com.huawei.hianalytics.f.f;

public class i {

    public String a(String cachedId) {
        return cachedId == null ? "" : cachedId.trim();
    }
}
