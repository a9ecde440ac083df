// Stand-in for the Huawei HiAnalytics SDK's short-named event helper com.huawei.hianalytics.dataguard.j: the same as the tree's com.huawei.hianalytics.f.g.j.
package com.huawei.hianalytics.dataguard;

public class j extends com.huawei.hianalytics.f.g.j {
}
