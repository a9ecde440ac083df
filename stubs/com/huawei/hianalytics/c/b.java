// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.c.b (not served here): only the members this tree calls.
package com.huawei.hianalytics.c;

public class b {
}
