// Stand-in for the Huawei HiAnalytics SDK's short-named log text helper com.huawei.hianalytics.log.e.e: the same as the tree's com.huawei.hianalytics.log.storage.e.
package com.huawei.hianalytics.log.e;

public class e extends com.huawei.hianalytics.log.storage.e {
}
