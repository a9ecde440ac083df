// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.b.a (not served here): only the members this tree calls.
package com.huawei.hianalytics.b;

public class a {
}
