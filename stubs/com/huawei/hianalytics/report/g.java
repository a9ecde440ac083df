// Stand-in for the Huawei HiAnalytics SDK's short-named instance holder com.huawei.hianalytics.report.g: the tree's HiAnalytics instance com.huawei.hianalytics.f.f.g.
package com.huawei.hianalytics.report;

public class g {

    public static com.huawei.hianalytics.f.f.g a() {
        return com.huawei.hianalytics.f.f.g.a();
    }
}
