// Stand-in for the Huawei HiAnalytics SDK's short-named SharedPreferences helper com.huawei.hianalytics.f.g.g: the tree's dataguard.PreferenceUtil under short names, the same members as com.huawei.hianalytics.dataguard.g (inherited from it).
package com.huawei.hianalytics.f.g;

public class g extends com.huawei.hianalytics.dataguard.g {
}
