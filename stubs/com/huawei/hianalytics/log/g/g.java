// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.g.g (not served here): only the members this tree calls.
package com.huawei.hianalytics.log.g;

public class g {
}
