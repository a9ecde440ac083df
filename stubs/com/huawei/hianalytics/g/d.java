// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.g.d (not served here): only the members this tree calls.
package com.huawei.hianalytics.g;

public class d {
}
