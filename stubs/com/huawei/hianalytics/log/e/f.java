// Stand-in for the Huawei HiAnalytics SDK's short-named log file helper com.huawei.hianalytics.log.e.f: the same as the tree's com.huawei.hianalytics.log.storage.f.
package com.huawei.hianalytics.log.e;

public class f extends com.huawei.hianalytics.log.storage.f {
}
